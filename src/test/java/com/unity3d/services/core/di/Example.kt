/*
 * Exercises the wiring under Robolectric: builds the registry from the test Application, resolves
 * InitializeBoldSDK, prints some of its injected parts, then fails a coroutine in the SDK scope
 * and prints the diagnostic events.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.InitializeBoldSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The host's part: hands the app's Context to the start and uses what it wired.
 * Run with `mvn -q test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val registry = ServiceProvider.initialize(RuntimeEnvironment.getApplication())
        // The cast inside resolveService is unchecked, so a mismatch between this variable's type
        // and the registered object fails here, at the assignment.
        val initializeBoldSDK: InitializeBoldSDK = registry.resolveService(ServiceKey("", InitializeBoldSDK::class))
        println("InitializeBoldSDK was built with:")
        println("  request policy: ${initializeBoldSDK.getRequestPolicy.type}")
        println("  dispatcher: ${initializeBoldSDK.sdkDispatchers.default}")
        val gatewayCache = initializeBoldSDK.sessionRepository.gatewayCacheServiceDataSource.fileStorage
        // first() suspends while the store reads, hence runBlocking; if gateway_cache.pb does not
        // exist yet, this prints 0.
        println("  gateway cache store: ${runBlocking { gatewayCache.data.first().size }} bytes")
        println("  init response scope: ${initializeBoldSDK.handleGatewayInitializationResponse.initScope}")

        val sdkScope: CoroutineScope = registry.resolveService(ServiceKey("sdk_scope", CoroutineScope::class))
        // The failing coroutine belongs to sdkScope rather than runBlocking, and join does not
        // rethrow, so the test thread continues. With SDKErrorHandler in the scope, this records
        // "uncaught_exception: java.lang.IllegalStateException: example failure in the SDK scope".
        runBlocking { sdkScope.launch { error("example failure in the SDK scope") }.join() }
        println("Diagnostic events: ${initializeBoldSDK.diagnosticEventRepository.getDiagnosticEvents()}")
    }
}
