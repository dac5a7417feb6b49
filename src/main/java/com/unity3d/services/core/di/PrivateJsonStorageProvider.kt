/*
 * Supplies JsonStorage for the PRIVATE storage type, while the reader and mediation providers
 * resolve storage keyed by the PUBLIC type's name.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal object PrivateJsonStorageProvider : () -> JsonStorage {
    override fun invoke(): JsonStorage {
        return ServiceProvider.provideJsonStorage(StorageManager.StorageType.PRIVATE)
    }
}
