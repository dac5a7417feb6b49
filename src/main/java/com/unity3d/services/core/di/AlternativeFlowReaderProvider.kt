/*
 * Builds an AlternativeFlowReader on each invocation, over the JsonStorage looked up under the
 * public storage type's name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class AlternativeFlowReaderProvider(private val registry: ServicesRegistry) : () -> AlternativeFlowReader {
    override fun invoke(): AlternativeFlowReader {
        // The key pairs the PUBLIC storage type's name with the JsonStorage type, so it differs
        // from any key built with another storage type.
        val JsonStorageService = registry.resolveService(
            ServiceKey(StorageManager.StorageType.PUBLIC.name, JsonStorage::class)
        ) as JsonStorage
        return AlternativeFlowReader(JsonStorageService)
    }
}
