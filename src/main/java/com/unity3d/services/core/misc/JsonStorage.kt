/*
 * Holds which StorageType it was built for; provideJsonStorage builds one per type.
 */
package com.unity3d.services.core.misc

import com.unity3d.services.core.device.StorageManager

internal class JsonStorage(val storageType: StorageManager.StorageType)
