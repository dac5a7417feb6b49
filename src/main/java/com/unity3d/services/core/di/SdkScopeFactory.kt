package com.unity3d.services.core.di

import be.b2_2
import be.k0_2
import be.o0_2

import com.unity3d.services.core.domain.ISDKDispatchers

/**
 * Dependencies are looked up on every invoke, so each call gets whatever the registry holds at
 * that moment.
 */
internal class SdkScopeFactory(private val registry: ServicesRegistry) : () -> o0_2 {
    override fun invoke(): o0_2 {
        return ServiceProvider.provideSDKScope(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            sdkSupervisor = registry.resolveService(ServiceKey("sdk", k0_2::class)),
            publicSdkSupervisor = registry.resolveService(ServiceKey("public_job", b2_2::class))
        )
    }
}
