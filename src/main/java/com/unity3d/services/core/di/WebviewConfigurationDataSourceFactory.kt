/*
 * Builds WebviewConfigurationDataSource on the DataStore registered as "webview_config.pb". Unlike
 * the byte-string factories, it goes through provideWebviewConfigurationDataSource, and the store
 * is resolved on each invoke.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource

internal class WebviewConfigurationDataSourceFactory(private val registry: ServicesRegistry) : () -> WebviewConfigurationDataSource {
    override fun invoke(): WebviewConfigurationDataSource {
        return ServiceProvider.provideWebviewConfigurationDataSource(
            fileStorage = registry.resolveService(ServiceKey("webview_config.pb", DataStore::class))
        )
    }
}
