/*
 * Empty class, separate from the services.core.device StorageManager object despite the shared
 * name.
 */
package com.unity3d.ads.core.data.manager

internal class StorageManager
