/*
 * Assembles GetUniversalRequestSharedData from shared-data timestamps and the session, device info
 * and developer consent repositories, all resolved from the registry inside invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class GetUniversalRequestSharedDataFactory(
    private val registry: ServicesRegistry
) : () -> GetUniversalRequestSharedData {
    /**
     * GetUniversalRequestForPayLoadFactory takes this type as its only input. Any dependency added
     * here must therefore be registered before that payload builder is resolved too.
     */
    override fun invoke(): GetUniversalRequestSharedData =
        ServiceProvider.provideGetUniversalRequestSharedData(
            getSharedDataTimestamps = registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            developerConsentRepository = registry.resolveService(ServiceKey("", DeveloperConsentRepository::class))
        )
}
