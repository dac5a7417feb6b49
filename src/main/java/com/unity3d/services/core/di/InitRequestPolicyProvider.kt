/*
 * Provides the init request policy by resolving the session repository on each call and passing it
 * to ServiceProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class InitRequestPolicyProvider(private val registry: ServicesRegistry) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        val SessionRepositoryService = registry.resolveService(
            ServiceKey("", SessionRepository::class)
        ) as SessionRepository
        // The ad, operative event and other policy providers take the same repository; only the
        // factory called differs.
        return ServiceProvider.provideInitRequestPolicy(SessionRepositoryService)
    }
}
