/*
 * Builds UniversalRequestDataSource on the DataStore registered under the name
 * "universal_request.pb". That store is resolved from the registry whenever the factory is
 * invoked.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource

internal class UniversalRequestDataSourceFactory(private val registry: ServicesRegistry) : () -> UniversalRequestDataSource {
    override fun invoke(): UniversalRequestDataSource {
        return ServiceProvider.provideUniversalRequestDataSource(
            fileStorage = registry.resolveService(ServiceKey("universal_request.pb", DataStore::class))
        )
    }
}
