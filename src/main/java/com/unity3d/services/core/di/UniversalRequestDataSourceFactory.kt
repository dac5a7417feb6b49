package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource

import h0.f_2

/**
 * Takes the storage registered under "universal_request.pb"; the name must match its registration
 * exactly.
 */
internal class UniversalRequestDataSourceFactory(private val registry: ServicesRegistry) : () -> UniversalRequestDataSource {
    override fun invoke(): UniversalRequestDataSource {
        return ServiceProvider.provideUniversalRequestDataSource(
            fileStorage = registry.resolveService(ServiceKey("universal_request.pb", f_2::class))
        )
    }
}
