/*
 * Supplies the other-request policy built by ServiceProvider from the session repository, which is
 * resolved anew on each call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class OtherRequestPolicyProvider(private val registry: ServicesRegistry) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        val SessionRepositoryService = registry.resolveService(
            ServiceKey("", SessionRepository::class)
        ) as SessionRepository
        // Returns GetRequestPolicy, the same type the ad, init and operative event providers
        // return.
        return ServiceProvider.provideOtherRequestPolicy(SessionRepositoryService)
    }
}
