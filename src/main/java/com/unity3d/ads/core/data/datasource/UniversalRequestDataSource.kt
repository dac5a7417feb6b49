/*
 * Wraps a byte-array DataStore, the same store type ByteStringDataSource takes.
 */
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.DataStore

internal class UniversalRequestDataSource(val fileStorage: DataStore<ByteArray>)
