/*
 * Builds a ByteStringDataSource on the DataStore registered under the name "privacy_fsm.pb". That
 * store is resolved from the registry each time the factory is invoked.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class PrivacyFsmByteStringDataSourceFactory(private val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // Only this store name sets this factory apart from the auid and glinfo ones.
        return ServiceProvider.provideByteStringDataSource(
            fileStorage = registry.resolveService(ServiceKey("privacy_fsm.pb", DataStore::class))
        )
    }
}
