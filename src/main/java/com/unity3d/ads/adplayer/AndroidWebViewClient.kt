/*
 * Subclasses WebViewClient, overrides nothing, and keeps both asset-loader getters as public
 * properties.
 */
package com.unity3d.ads.adplayer

import android.webkit.WebViewClient

internal class AndroidWebViewClient(
    val getWebViewCacheAssetLoader: GetWebViewCacheAssetLoader,
    val getAdAssetLoader: GetAdAssetLoader
) : WebViewClient()
