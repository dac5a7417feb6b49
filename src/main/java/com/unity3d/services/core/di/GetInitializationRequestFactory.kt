/*
 * Builds GetInitializationRequest from five parts resolved at invoke time: the
 * universal-request-for-payload builder, client info, and the session, device info and legacy user
 * consent repositories.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetInitializationRequestFactory(
    private val registry: ServicesRegistry
): () -> GetInitializationRequest {
    override fun invoke(): GetInitializationRequest {
        // The SessionRepository and DeviceInfoRepository keys here are also inputs of
        // GetUniversalRequestSharedDataFactory. That factory's type is the payload builder's only
        // input.
        return ServiceProvider.provideGetInitializationRequest(
            getUniversalRequestForPayLoad = registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
            getClientInfo = registry.resolveService(ServiceKey("", GetClientInfo::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            legacyUserConsentRepository = registry.resolveService(ServiceKey("", LegacyUserConsentRepository::class))
        )
    }
}
