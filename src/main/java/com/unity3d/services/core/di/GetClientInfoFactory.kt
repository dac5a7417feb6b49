/*
 * Produces GetClientInfo from the session and mediation repositories. Both are resolved from the
 * registry whenever the factory is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetClientInfo

internal class GetClientInfoFactory(private val registry: ServicesRegistry): () -> GetClientInfo {
    /**
     * This is an expression body, so both lookups run again on every call.
     */
    override fun invoke(): GetClientInfo = ServiceProvider.provideGetClientInfo(
        sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
        mediationRepository = registry.resolveService(ServiceKey("", MediationRepository::class))
    )
}
