/*
 * Creates the coroutine Job for the public API through ServiceProvider, which receives the
 * diagnostic event repository resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import kotlinx.coroutines.Job

internal class PublicApiJobProvider(private val registry: ServicesRegistry) : () -> Job {
    override fun invoke(): Job {
        val diagnosticEventRepositoryService = registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository
        return ServiceProvider.providePublicApiJob(repository = diagnosticEventRepositoryService)
    }
}
