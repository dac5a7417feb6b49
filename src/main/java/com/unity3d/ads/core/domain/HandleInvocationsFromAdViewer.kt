/*
 * Bundles the nine collaborators the ad viewer's invocations use: player context, operative-event
 * API, refresh, URL opening, session, device and campaign repositories, privacy updates and
 * diagnostics. ServiceProvider builds it in provideGetAndroidExposureUseCase, despite that name,
 * and the class declares no methods.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

internal class HandleInvocationsFromAdViewer(
    val getAndroidAdPlayerContext: GetAndroidAdPlayerContext,
    val getOperativeEventApi: GetOperativeEventApi,
    val refresh: Refresh,
    val handleOpenUrl: HandleOpenUrl,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val campaignRepository: CampaignRepository,
    val sendPrivacyUpdateRequest: SendPrivacyUpdateRequest,
    val sendDiagnosticEvent: SendDiagnosticEvent
)
