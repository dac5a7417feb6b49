/*
 * Builds a GameServerIdReader on each call over the JsonStorage registered under the public
 * storage type's name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class GameServerIdReaderProvider(private val registry: ServicesRegistry) : () -> GameServerIdReader {
    override fun invoke(): GameServerIdReader {
        // Uses the same storage key as the alternative flow reader and mediation data source
        // providers.
        val JsonStorageService = registry.resolveService(
            ServiceKey(StorageManager.StorageType.PUBLIC.name, JsonStorage::class)
        ) as JsonStorage
        return GameServerIdReader(JsonStorageService)
    }
}
