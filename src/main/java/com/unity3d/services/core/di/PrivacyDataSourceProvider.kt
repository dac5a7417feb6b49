/*
 * Wraps the DataStore registered under the "privacy.pb" name in a ByteStringDataSource through
 * ServiceProvider.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class PrivacyDataSourceProvider(private val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // SessionRepositoryProvider resolves a ByteStringDataSource under this same name for its
        // privacy data.
        val privacyServiceDataStoreService = registry.resolveService(ServiceKey("privacy.pb", DataStore::class)) as DataStore<ByteArray>
        return ServiceProvider.provideByteStringDataSource(privacyServiceDataStoreService)
    }
}
