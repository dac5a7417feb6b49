package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class GatewayCacheDataSourceProvider(private val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // The DataStore is looked up under the same name SessionRepositoryProvider uses for its
        // gateway cache data source.
        val gatewayCacheServiceDataStoreService = registry.resolveService(ServiceKey("gateway_cache.pb", DataStore::class)) as DataStore<ByteArray>
        return ServiceProvider.provideByteStringDataSource(gatewayCacheServiceDataStoreService)
    }
}
