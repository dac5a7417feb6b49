/*
 * Builds the privacy device info data source from the registry's Context alone, delegating
 * construction to ServiceProvider on each invocation.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource

internal class PrivacyDeviceInfoDataSourceProvider(private val registry: ServicesRegistry) : () -> PrivacyDeviceInfoDataSource {
    override fun invoke(): PrivacyDeviceInfoDataSource {
        val ContextService = registry.resolveService(ServiceKey("", Context::class)) as Context
        return ServiceProvider.providePrivacyDeviceInfoDataSource(ContextService)
    }
}
