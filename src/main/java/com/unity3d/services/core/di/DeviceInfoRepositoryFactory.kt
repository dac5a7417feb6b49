/*
 * Assembles a DeviceInfoRepository from three data sources: static, dynamic and privacy device
 * info. Each is resolved from the shared ServicesRegistry when the factory runs, not when it is
 * constructed.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.DeviceInfoRepository

internal class DeviceInfoRepositoryFactory(
    private val registry: ServicesRegistry
): () -> DeviceInfoRepository {
    override fun invoke(): DeviceInfoRepository {
        // All three lookups happen inside invoke. The registry only needs to hold these keys by
        // the time the repository is requested, and each request performs the lookups again.
        return ServiceProvider.provideDeviceInfoRepository(
            staticDeviceInfo = registry.resolveService(ServiceKey("", StaticDeviceInfoDataSource::class)),
            dynamicDeviceInfoDataSource = registry.resolveService(ServiceKey("", DynamicDeviceInfoDataSource::class)),
            privacyDeviceInfoDataSource = registry.resolveService(ServiceKey("", PrivacyDeviceInfoDataSource::class))
        )
    }
}
