/*
 * Names the two JsonStorage variants; each constant's name becomes a registry key.
 */
package com.unity3d.services.core.device

internal object StorageManager {
    enum class StorageType { PUBLIC, PRIVATE }
}
