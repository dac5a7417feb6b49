/*
 * Assembles the GatewayClient from four registry dependencies: the HTTP client, the universal
 * response handler, the diagnostic event sender and the session repository. Each invocation
 * resolves all four before constructing the client, so a failing lookup or cast stops creation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient

internal class GatewayClientProvider(private val registry: ServicesRegistry) : () -> GatewayClient {
    override fun invoke(): GatewayClient {
        val HttpClientService = registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient
        val HandleGatewayUniversalResponseService = registry.resolveService(ServiceKey("", HandleGatewayUniversalResponse::class)) as HandleGatewayUniversalResponse
        val SendDiagnosticEventService = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
        val SessionRepositoryService = registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        // Named arguments bind each dependency to its parameter by name, so reordering the
        // resolved values above cannot swap them.
        return ServiceProvider.provideGatewayClient(httpClient = HttpClientService,
            handleGatewayUniversalResponse = HandleGatewayUniversalResponseService,
            sendDiagnosticEvent = SendDiagnosticEventService,
            sessionRepository = SessionRepositoryService)
    }
}
