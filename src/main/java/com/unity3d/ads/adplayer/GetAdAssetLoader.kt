/*
 * Empty class that the registry builds with its no-argument constructor.
 */
package com.unity3d.ads.adplayer

internal class GetAdAssetLoader
