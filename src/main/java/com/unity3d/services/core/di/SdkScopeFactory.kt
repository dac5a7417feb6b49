/*
 * Creates a CoroutineScope via provideSDKScope from the SDK dispatchers, the
 * CoroutineExceptionHandler named "sdk" and the Job named "public_job", resolved on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SdkScopeFactory(private val registry: ServicesRegistry) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // These are the same three keys as LoadScopeFactory, so both scopes get whatever handler
        // and Job the registry returns for them.
        return ServiceProvider.provideSDKScope(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            sdkSupervisor = registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)),
            publicSdkSupervisor = registry.resolveService(ServiceKey("public_job", Job::class))
        )
    }
}
