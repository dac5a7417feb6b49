/*
 * Builds MediationRepository from the MediationDataSource resolved from the registry on each
 * invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.MediationRepository

internal class MediationRepositoryFactory(
    private val registry: ServicesRegistry
) : () -> MediationRepository {
    /**
     * Here the return type is inferred from provideMediationRepository. It must still conform to
     * MediationRepository to satisfy the function type.
     */
    override fun invoke() = ServiceProvider.provideMediationRepository(
        mediationDataSource = registry.resolveService(ServiceKey("", MediationDataSource::class))
    )
}
