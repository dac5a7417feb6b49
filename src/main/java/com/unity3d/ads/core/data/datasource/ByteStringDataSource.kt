/*
 * Wraps a byte-array DataStore, exposed as fileStorage for direct reads.
 */
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.DataStore

internal class ByteStringDataSource(val fileStorage: DataStore<ByteArray>)
