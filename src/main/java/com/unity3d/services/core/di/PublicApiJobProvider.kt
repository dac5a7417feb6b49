package com.unity3d.services.core.di

import be.b2_2
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository

internal class PublicApiJobProvider(private val registry: ServicesRegistry) : () -> b2_2 {
    override fun invoke(): b2_2 {
        // Resolved again on every invoke before ServiceProvider is called. A mismatched type makes
        // the cast throw.
        val diagnosticEventRepositoryService = registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository
        return ServiceProvider.providePublicApiJob(repository = diagnosticEventRepositoryService)
    }
}
