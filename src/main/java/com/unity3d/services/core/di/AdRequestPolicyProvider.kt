/*
 * Acts as a zero-argument factory for the ad request policy, resolving the session repository from
 * the registry on every call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class AdRequestPolicyProvider(private val registry: ServicesRegistry) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        val SessionRepositoryService = registry.resolveService(
            ServiceKey("", SessionRepository::class)
        ) as SessionRepository
        // Selects the ad-request variant of the policy factory.
        return ServiceProvider.provideAdRequestPolicy(SessionRepositoryService)
    }
}
