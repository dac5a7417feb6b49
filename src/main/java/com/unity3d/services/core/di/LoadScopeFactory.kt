package com.unity3d.services.core.di

import be.b2_2
import be.k0_2
import be.o0_2

import com.unity3d.services.core.domain.ISDKDispatchers

/**
 * Uses the same three keys as SdkScopeFactory, so renaming one of those registrations affects both
 * factories.
 */
internal class LoadScopeFactory(private val registry: ServicesRegistry) : () -> o0_2 {
    override fun invoke(): o0_2 {
        return ServiceProvider.provideLoadScope(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            sdkSupervisor = registry.resolveService(ServiceKey("sdk", k0_2::class)),
            publicSdkSupervisor = registry.resolveService(ServiceKey("public_job", b2_2::class))
        )
    }
}
