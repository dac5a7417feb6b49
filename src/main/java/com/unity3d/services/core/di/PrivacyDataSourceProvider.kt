package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import h0.f_2

internal class PrivacyDataSourceProvider(private val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // Uses the same name, "privacy.pb", that SessionRepositoryProvider resolves its privacy
        // data source by.
        val privacyServiceDataStoreService = registry.resolveService(ServiceKey("privacy.pb", f_2::class)) as f_2
        return ServiceProvider.provideByteStringDataSource(privacyServiceDataStoreService)
    }
}
