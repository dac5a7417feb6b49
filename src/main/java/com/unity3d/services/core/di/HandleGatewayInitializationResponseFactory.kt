package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlinx.coroutines.CoroutineScope

internal class HandleGatewayInitializationResponseFactory(
    private val registry: ServicesRegistry
): () -> HandleGatewayInitializationResponse {
    override fun invoke(): HandleGatewayInitializationResponse {
        // initScope is taken from the CoroutineScope registered under the "init_scope" key, not from
        // the empty name or the scope factories' keys.
        return ServiceProvider.provideHandleGatewayInitializationResponse(
            triggerInitializationCompletedRequest = registry.resolveService(ServiceKey("", TriggerInitializationCompletedRequest::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            initScope = registry.resolveService(ServiceKey("init_scope", CoroutineScope::class))
        )
    }
}
