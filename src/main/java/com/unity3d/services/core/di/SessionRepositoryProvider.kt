/*
 * Assembles the SessionRepository from three byte-string data sources, told apart only by their
 * registry names, plus the default native configuration. Each call resolves all four and passes
 * them by name to ServiceProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import hb.NativeConfiguration

internal class SessionRepositoryProvider(private val registry: ServicesRegistry) : () -> SessionRepository {
    override fun invoke(): SessionRepository {
        // All three data sources share the ByteStringDataSource type, so the name in each key is
        // what selects gateway_cache, privacy or privacy_fsm storage; swapping names would swap
        // the stores.
        val gatewayCacheServiceDataSourceService = registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)) as ByteStringDataSource
        val privacyServiceDataSourceService = registry.resolveService(ServiceKey("privacy.pb", ByteStringDataSource::class)) as ByteStringDataSource
        val privacyFsmServiceDataSourceService = registry.resolveService(ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)) as ByteStringDataSource
        val defaultNativeConfigurationService = registry.resolveService(ServiceKey("", NativeConfiguration::class)) as NativeConfiguration
        return ServiceProvider.provideSessionRepository(
            gatewayCacheServiceDataSource = gatewayCacheServiceDataSourceService,
            privacyServiceDataSource = privacyServiceDataSourceService,
            privacyFsmServiceDataSource = privacyFsmServiceDataSourceService,
            defaultNativeConfiguration = defaultNativeConfigurationService
        )
    }
}
