/*
 * Yields the operative event request policy, resolving the session repository each time and
 * delegating construction to ServiceProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class OperativeEventRequestPolicyProvider(private val registry: ServicesRegistry) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        val SessionRepositoryService = registry.resolveService(
            ServiceKey("", SessionRepository::class)
        ) as SessionRepository
        // The return type matches the other policy providers, so the type alone cannot tell these
        // policies apart.
        return ServiceProvider.provideOperativeEventRequestPolicy(SessionRepositoryService)
    }
}
