/*
 * Builds an AndroidWebViewClient from two asset loader dependencies resolved from the registry
 * each time it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader

internal class AndroidWebViewClientProvider(private val registry: ServicesRegistry) : () -> AndroidWebViewClient {
    override fun invoke(): AndroidWebViewClient {
        // If the registry returns another type or null for either loader, the cast throws before
        // the client is constructed.
        val getWebViewCacheAssetLoaderService = registry.resolveService(ServiceKey("", GetWebViewCacheAssetLoader::class)) as GetWebViewCacheAssetLoader
        val getAdAssetLoaderService = registry.resolveService(ServiceKey("", GetAdAssetLoader::class)) as GetAdAssetLoader
        return AndroidWebViewClient(getWebViewCacheAssetLoaderService, getAdAssetLoaderService)
    }
}
