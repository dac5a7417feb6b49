/*
 * Wraps the DataStore registered under the "idfi.pb" name in a ByteStringDataSource through
 * ServiceProvider.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class IdfiDataSourceProvider(private val registry: ServicesRegistry) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // StaticDeviceInfoDataSourceProvider looks up a ByteStringDataSource under this same name.
        val idfiServiceDataStoreService = registry.resolveService(ServiceKey("idfi.pb", DataStore::class)) as DataStore<ByteArray>
        return ServiceProvider.provideByteStringDataSource(idfiServiceDataStoreService)
    }
}
