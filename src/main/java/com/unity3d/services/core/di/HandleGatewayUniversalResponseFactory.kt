/*
 * Builds HandleGatewayUniversalResponse from the session and device info repositories, both
 * resolved from the registry each time invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse

internal class HandleGatewayUniversalResponseFactory(
    private val registry: ServicesRegistry
): () -> HandleGatewayUniversalResponse {
    override fun invoke(): HandleGatewayUniversalResponse {
        // Unlike the initialization-response handler, this one gets no coroutine scope; that
        // handler also receives the CoroutineScope registered as "init_scope".
        return ServiceProvider.provideHandleGatewayUniversalResponse(
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class))
        )
    }
}
