/*
 * Produces the mediation data source from the JsonStorage registered under the public storage
 * type's name, resolved on each invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class MediationDataSourceProvider(private val registry: ServicesRegistry) : () -> MediationDataSource {
    override fun invoke(): MediationDataSource {
        // The same storage key is used by the alternative flow and game server id reader
        // providers.
        val JsonStorageService = registry.resolveService(ServiceKey(StorageManager.StorageType.PUBLIC.name, JsonStorage::class)) as JsonStorage
        return ServiceProvider.provideMediationDataSource(JsonStorageService)
    }
}
