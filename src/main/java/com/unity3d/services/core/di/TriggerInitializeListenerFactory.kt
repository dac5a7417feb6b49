/*
 * Builds TriggerInitializeListener with the ISDKDispatchers from the registry as its only
 * dependency. The dispatchers are looked up each time the factory is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.services.core.domain.ISDKDispatchers

internal class TriggerInitializeListenerFactory(
    private val registry: ServicesRegistry
): () -> TriggerInitializeListener {
    override fun invoke(): TriggerInitializeListener {
        return ServiceProvider.provideTriggerInitializeListener(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
