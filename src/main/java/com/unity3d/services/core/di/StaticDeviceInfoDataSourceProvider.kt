/*
 * Builds the static device info data source from the Context, three byte-string data sources and
 * the analytics data source, all resolved from the registry on each call and passed by name to
 * ServiceProvider.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource

internal class StaticDeviceInfoDataSourceProvider(private val registry: ServicesRegistry) : () -> StaticDeviceInfoDataSource {
    override fun invoke(): StaticDeviceInfoDataSource {
        val contextService = registry.resolveService(ServiceKey("", Context::class)) as Context
        // These three lookups differ only in key name ("idfi.pb", "auid.pb", "glinfo.pb"); the
        // type is shared, so the name alone picks each store.
        val idfiDataSourceService = registry.resolveService(ServiceKey("idfi.pb", ByteStringDataSource::class)) as ByteStringDataSource
        val auidDataSourceService = registry.resolveService(ServiceKey("auid.pb", ByteStringDataSource::class)) as ByteStringDataSource
        val glInfoDataSourceService = registry.resolveService(ServiceKey("glinfo.pb", ByteStringDataSource::class)) as ByteStringDataSource
        // The analytics source comes from the registry, so whichever implementation is registered
        // under this key is used.
        val analyticsDataSourceService = registry.resolveService(ServiceKey("", AnalyticsDataSource::class)) as AnalyticsDataSource
        return ServiceProvider.provideStaticDeviceInfoDataSource(
            context = contextService,
            idfiDataSource = idfiDataSourceService,
            auidDataSource = auidDataSourceService,
            glInfoDataSource = glInfoDataSourceService,
            analyticsDataSource = analyticsDataSourceService,
        )
    }
}
