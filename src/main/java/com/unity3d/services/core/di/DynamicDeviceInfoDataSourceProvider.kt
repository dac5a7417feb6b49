/*
 * Produces the dynamic device info data source from the registry's Context and lifecycle data
 * source, handing both to ServiceProvider.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource

internal class DynamicDeviceInfoDataSourceProvider(private val registry: ServicesRegistry) : () -> DynamicDeviceInfoDataSource {
    override fun invoke(): DynamicDeviceInfoDataSource {
        val ContextService = registry.resolveService(ServiceKey("", Context::class)) as Context
        // The lifecycle source is looked up rather than built here, so the implementation
        // registered under this key is the one passed along.
        val LifecycleDataSourceService = registry.resolveService(ServiceKey("", LifecycleDataSource::class)) as LifecycleDataSource
        return ServiceProvider.provideDynamicDeviceInfoDataSource(ContextService, LifecycleDataSourceService)
    }
}
