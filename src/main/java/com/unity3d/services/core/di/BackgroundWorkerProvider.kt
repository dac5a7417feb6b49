/*
 * Creates a BackgroundWorker bound to the Android Context taken from the registry, which is
 * queried again on each invocation.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker

internal class BackgroundWorkerProvider(private val registry: ServicesRegistry) : () -> BackgroundWorker {
    override fun invoke(): BackgroundWorker {
        val contextService = registry.resolveService(ServiceKey("", Context::class)) as Context
        return BackgroundWorker(contextService)
    }
}
