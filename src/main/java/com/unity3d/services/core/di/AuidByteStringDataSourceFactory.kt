/*
 * Builds a ByteStringDataSource on the DataStore registered under the name "auid.pb". That store
 * is resolved from the registry each time the factory is invoked.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class AuidByteStringDataSourceFactory(private val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // Only this store name sets this factory apart from the glinfo and privacy_fsm ones.
        return ServiceProvider.provideByteStringDataSource(
            fileStorage = registry.resolveService(ServiceKey("auid.pb", DataStore::class))
        )
    }
}
