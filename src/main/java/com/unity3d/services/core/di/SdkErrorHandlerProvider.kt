/*
 * Builds the SDK's coroutine exception handler from four registry dependencies: dispatchers, the
 * alternative flow reader, the diagnostic event sender and the metrics sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SdkErrorHandlerProvider(private val registry: ServicesRegistry) : () -> CoroutineExceptionHandler {
    override fun invoke(): CoroutineExceptionHandler {
        // Each resolved value is cast to its interface, so a mismatched registration throws here.
        val SDKDispatchersService = registry.resolveService(
            ServiceKey("", ISDKDispatchers::class)
        ) as ISDKDispatchers
        val AlternativeFlowReaderService = registry.resolveService(
            ServiceKey("", AlternativeFlowReader::class)
        ) as AlternativeFlowReader
        val SendDiagnosticEventService = registry
            .resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
        val MetricsSenderService = registry
            .resolveService(ServiceKey("", SDKMetricsSender::class)) as SDKMetricsSender
        // Arguments are positional, unlike the named ones in GatewayClientProvider, so reordering
        // them would pass values to different parameters.
        return ServiceProvider.provideSDKErrorHandler(SDKDispatchersService, AlternativeFlowReaderService, SendDiagnosticEventService, MetricsSenderService)
    }
}
