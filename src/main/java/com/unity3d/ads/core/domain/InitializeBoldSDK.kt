/*
 * Collects every collaborator the SDK start needs as public vals: dispatchers, the init request
 * builder, a request policy, the gateway client and its init-response handler, session and device
 * repositories, event observers, the initialize listener, diagnostic sending and storage, and two
 * managers. ServiceProvider's provideInitializeBoldSDK passes all thirteen positionally, so
 * reordering parameters here means reordering there. The StorageManager here is the
 * ads.core.data.manager class, not the device object.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers

internal class InitializeBoldSDK(
    val sdkDispatchers: ISDKDispatchers,
    val getInitializationRequest: GetInitializationRequest,
    val getRequestPolicy: GetRequestPolicy,
    val handleGatewayInitializationResponse: HandleGatewayInitializationResponse,
    val gatewayClient: GatewayClient,
    val sessionRepository: SessionRepository,
    val eventObservers: EventObservers,
    val triggerInitializeListener: TriggerInitializeListener,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val diagnosticEventRepository: DiagnosticEventRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val storageManager: StorageManager,
    val sdkPropertiesManager: SDKPropertiesManager
)
