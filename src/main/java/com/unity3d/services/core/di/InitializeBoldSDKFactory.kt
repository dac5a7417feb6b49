/*
 * Wires InitializeBoldSDK, which takes thirteen collaborators, more than any other factory in this
 * package, all resolved when invoke runs. They cover building the initialization request and its
 * request policy, sending it through the gateway client, and handling the response. The rest are
 * listeners and event observers, diagnostic sending and storage, storage and SDK properties
 * managers, the session and device info repositories, and the SDK dispatchers.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers

internal class InitializeBoldSDKFactory(
    private val registry: ServicesRegistry
): () -> InitializeBoldSDK {
    override fun invoke(): InitializeBoldSDK {
        // The request policy is looked up under the name "init_req" rather than the name shared by
        // the other keys. A GetRequestPolicy registered under any other name is not the one passed
        // here. HandleGatewayInitializationResponse is resolved by class alone, even though its
        // own factory pulls in the "init_scope" CoroutineScope.
        return ServiceProvider.provideInitializeBoldSDK(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            getInitializationRequest = registry.resolveService(ServiceKey("", GetInitializationRequest::class)),
            getRequestPolicy = registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)),
            handleGatewayInitializationResponse = registry.resolveService(ServiceKey("", HandleGatewayInitializationResponse::class)),
            gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            eventObservers = registry.resolveService(ServiceKey("", EventObservers::class)),
            triggerInitializeListener = registry.resolveService(ServiceKey("", TriggerInitializeListener::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            diagnosticEventRepository = registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)),
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            storageManager = registry.resolveService(ServiceKey("", StorageManager::class)),
            sdkPropertiesManager = registry.resolveService(ServiceKey("", SDKPropertiesManager::class))
        )
    }
}
