/*
 * Creates GetUniversalRequestForPayLoad around a single dependency, GetUniversalRequestSharedData.
 * That dependency is resolved from the registry each time the factory is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class GetUniversalRequestForPayLoadFactory(
    private val registry: ServicesRegistry
) : () -> GetUniversalRequestForPayLoad {
    override fun invoke(): GetUniversalRequestForPayLoad =
        ServiceProvider.provideGetUniversalRequestForPayLoad(
            getUniversalRequestSharedData = registry.resolveService(ServiceKey("", GetUniversalRequestSharedData::class))
        )
}
