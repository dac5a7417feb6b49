/*
 * Creates a CoroutineScope via provideLoadScope from the SDK dispatchers, the
 * CoroutineExceptionHandler named "sdk" and the Job named "public_job", all resolved on invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class LoadScopeFactory(private val registry: ServicesRegistry) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // These are the same three keys SdkScopeFactory uses. Any difference between the two
        // scopes comes only from provideLoadScope versus provideSDKScope.
        return ServiceProvider.provideLoadScope(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            sdkSupervisor = registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)),
            publicSdkSupervisor = registry.resolveService(ServiceKey("public_job", Job::class))
        )
    }
}
