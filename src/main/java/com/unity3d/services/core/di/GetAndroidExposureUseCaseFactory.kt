/*
 * Wires the handler for invocations from the ad viewer, which provideGetAndroidExposureUseCase
 * returns as HandleInvocationsFromAdViewer. It draws on nine collaborators: ad player context,
 * operative event API, refresh, URL opening, the session, device info and campaign repositories,
 * privacy update requests and diagnostic events.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

/**
 * Holds only the registry. Nothing is resolved until invoke runs, so these dependencies need only
 * be registered before the handler is first requested.
 */
internal class GetAndroidExposureUseCaseFactory(
    private val registry: ServicesRegistry
): () -> HandleInvocationsFromAdViewer {
    override fun invoke(): HandleInvocationsFromAdViewer {
        // Every key here pairs the same name string with a different class, so the class alone
        // separates them. Named arguments tie each lookup to its parameter, so reordering these
        // lines changes nothing.
        return ServiceProvider.provideGetAndroidExposureUseCase(
            getAndroidAdPlayerContext = registry.resolveService(ServiceKey("", GetAndroidAdPlayerContext::class)),
            getOperativeEventApi = registry.resolveService(ServiceKey("", GetOperativeEventApi::class)),
            refresh = registry.resolveService(ServiceKey("", Refresh::class)),
            handleOpenUrl = registry.resolveService(ServiceKey("", HandleOpenUrl::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            campaignRepository = registry.resolveService(ServiceKey("", CampaignRepository::class)),
            sendPrivacyUpdateRequest = registry.resolveService(ServiceKey("", SendPrivacyUpdateRequest::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
