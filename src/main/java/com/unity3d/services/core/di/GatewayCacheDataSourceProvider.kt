package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import h0.f_2

internal class GatewayCacheDataSourceProvider(private val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // The f_2 store is looked up under the same name SessionRepositoryProvider uses for its
        // gateway cache data source.
        val gatewayCacheServiceDataStoreService = registry.resolveService(ServiceKey("gateway_cache.pb", f_2::class)) as f_2
        return ServiceProvider.provideByteStringDataSource(gatewayCacheServiceDataStoreService)
    }
}
