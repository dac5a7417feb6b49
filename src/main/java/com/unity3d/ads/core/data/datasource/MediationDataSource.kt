/*
 * Holds a JsonStorage; MediationRepository wraps an instance of this class.
 */
package com.unity3d.ads.core.data.datasource

import com.unity3d.services.core.misc.JsonStorage

internal class MediationDataSource(val jsonStorage: JsonStorage)
