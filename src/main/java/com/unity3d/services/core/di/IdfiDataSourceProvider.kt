package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import h0.f_2

internal class IdfiDataSourceProvider(private val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // This name matches the "idfi.pb" key that StaticDeviceInfoDataSourceProvider resolves for
        // its idfi data source.
        val idfiServiceDataStoreService = registry.resolveService(ServiceKey("idfi.pb", f_2::class)) as f_2
        return ServiceProvider.provideByteStringDataSource(idfiServiceDataStoreService)
    }
}
