/*
 * Checks the dependency registry that ServiceProvider.initialize builds from the Robolectric
 * application context, by resolving services through ServiceKey and comparing them by identity.
 * Most tests resolve a composite service, then assert that each dependency it holds is the same
 * instance the registry returns for that type and name, which shows that graph nodes are shared
 * singletons. Named keys tell apart instances of one type, such as DataStores keyed by file name,
 * request policies, JSON storages and coroutine scopes. One test also covers how scope failures
 * turn into diagnostic events and how the public job cancels scope work.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import hb.NativeConfiguration
import java.io.File
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies a real application Context, so DataStore files in the last part of
 * sessionRepositoryReadsItsOwnStores land in an actual filesDir.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit 4 makes a new test-class instance for each test method, so initialize runs once per
     * test and each test resolves from the registry built in that run.
     */
    private val registry = ServiceProvider.initialize(context)

    /**
     * Builds the lookup key from the name and the reified class, so get<DataStore<*>>("x") looks
     * up DataStore::class under "x"; calls without a name all use the one default name.
     */
    private inline fun <reified T : Any> get(name: String = ""): T = registry.resolveService(ServiceKey(name, T::class))

    @Test
    fun registryGivesOneInstanceAndNamesAMissingKey() {
        // Two lookups returning the identical object show that the registry caches instances and
        // does not build a new one on each lookup.
        assertSame(get<SessionRepository>(), get<SessionRepository>())
        assertSame(context, get<Context>())
        val error = assertThrows(IllegalStateException::class.java) { get<SessionRepository>("missing") }
        // The failure message must include the ServiceKey's printed form, field names included, so
        // renaming a ServiceKey property breaks this check.
        assertTrue(error.message!!, error.message!!.contains("ServiceKey(named=missing, instanceClass=class ${SessionRepository::class.qualifiedName}"))
    }

    @Test
    fun sessionRepositoryReadsItsOwnStores() {
        val session = get<SessionRepository>()
        // Each DataStore is registered under its own file name, and every data source is expected
        // to hold the instance registered under that name.
        assertSame(get<DataStore<*>>("gateway_cache.pb"), session.gatewayCacheServiceDataSource.fileStorage)
        assertSame(get<DataStore<*>>("privacy.pb"), session.privacyServiceDataSource.fileStorage)
        assertSame(get<DataStore<*>>("privacy_fsm.pb"), session.privacyFsmServiceDataSource.fileStorage)
        // updateData suspends, so runBlocking is needed; the file read on the next line shows that
        // this store writes raw bytes to filesDir/privacy_fsm.pb with no extra framing.
        runBlocking { session.privacyFsmServiceDataSource.fileStorage.updateData { byteArrayOf(1, 2) } }
        assertArrayEquals(byteArrayOf(1, 2), File(context.filesDir, "privacy_fsm.pb").readBytes())
        assertSame(get<NativeConfiguration>(), session.defaultNativeConfiguration)
    }

    @Test
    fun requestPolicyKeysGiveTheirKinds() {
        // Maps each named policy key to the Type it must carry, e.g. "ad_req" has to resolve to a
        // policy whose type is AD.
        val kinds = mapOf(
            "init_req" to GetRequestPolicy.Type.INIT, "ad_req" to GetRequestPolicy.Type.AD,
            "operative_event_req" to GetRequestPolicy.Type.OPERATIVE_EVENT, "other_req" to GetRequestPolicy.Type.OTHER
        )
        for ((key, type) in kinds) {
            // Passing the key as the assertion message shows which of the four entries failed.
            assertEquals(key, type, get<GetRequestPolicy>(key).type)
            assertSame(get<SessionRepository>(), get<GetRequestPolicy>(key).sessionRepository)
        }
        // InitializeBoldSDK must get the policy registered under "init_req" and not a separately
        // built one.
        assertSame(get<GetRequestPolicy>("init_req"), get<InitializeBoldSDK>().getRequestPolicy)
    }

    @Test
    fun deviceInfoRepositoryIsBuiltFromItsSources() {
        val deviceInfo = get<DeviceInfoRepository>()
        val static = deviceInfo.staticDeviceInfo
        assertSame(context, static.context)
        assertSame(get<DataStore<*>>("idfi.pb"), static.idfiDataSource.fileStorage)
        assertSame(get<DataStore<*>>("auid.pb"), static.auidDataSource.fileStorage)
        assertSame(get<DataStore<*>>("glinfo.pb"), static.glInfoDataSource.fileStorage)
        // The ByteStringDataSource registered as "glinfo.pb" must be the same object that static
        // device info holds, so the key reaches a shared data source and not only its DataStore.
        assertSame(get<ByteStringDataSource>("glinfo.pb"), static.glInfoDataSource)
        assertSame(get<AnalyticsDataSource>(), static.analyticsDataSource)
        assertSame(context, deviceInfo.dynamicDeviceInfoDataSource.context)
        assertSame(get<LifecycleDataSource>(), deviceInfo.dynamicDeviceInfoDataSource.lifecycleDataSource)
        assertSame(context, deviceInfo.privacyDeviceInfoDataSource.context)
    }

    @Test
    fun readersAndMediationUseThePublicJsonStorage() {
        // JSON storage has two named variants; the readers and mediation data source must all
        // share the "PUBLIC" one.
        val public = get<JsonStorage>("PUBLIC")
        assertSame(public, get<AlternativeFlowReader>().jsonStorage)
        assertSame(public, get<GameServerIdReader>().jsonStorage)
        assertSame(public, get<MediationRepository>().mediationDataSource.jsonStorage)
        assertNotSame(public, get<JsonStorage>("PRIVATE"))
        // The PRIVATE storage is a separate instance whose storageType enum has the name PRIVATE.
        assertEquals("PRIVATE", get<JsonStorage>("PRIVATE").storageType.name)
    }

    @Test
    fun initializationRequestChainsTheRequestBuilders() {
        val request = get<GetInitializationRequest>()
        val sharedData = get<GetUniversalRequestSharedData>()
        assertSame(get<GetUniversalRequestForPayLoad>(), request.getUniversalRequestForPayLoad)
        // Both the request builder and the shared data reached through it must be the registry
        // singletons, so the chain holds no private copies.
        assertSame(sharedData, request.getUniversalRequestForPayLoad.getUniversalRequestSharedData)
        assertSame(get<GetSharedDataTimestamps>(), sharedData.getSharedDataTimestamps)
        assertSame(get<DeveloperConsentRepository>(), sharedData.developerConsentRepository)
        assertSame(get<GetClientInfo>(), request.getClientInfo)
        assertSame(get<MediationRepository>(), request.getClientInfo.mediationRepository)
        assertSame(get<LegacyUserConsentRepository>(), request.legacyUserConsentRepository)
        assertSame(get<DeviceInfoRepository>(), request.deviceInfoRepository)
        // Like the session stores, these data sources must wrap the DataStore registered under
        // their file name.
        assertSame(get<DataStore<*>>("universal_request.pb"), get<UniversalRequestDataSource>().fileStorage)
        assertSame(get<DataStore<*>>("webview_config.pb"), get<WebviewConfigurationDataSource>().fileStorage)
    }

    @Test
    fun gatewayPartsGetTheirDependenciesAndTheInitScope() {
        val client = get<GatewayClient>()
        assertSame(get<HttpClient>(), client.httpClient)
        assertSame(get<HandleGatewayUniversalResponse>(), client.handleGatewayUniversalResponse)
        assertSame(get<SendDiagnosticEvent>(), client.sendDiagnosticEvent)
        assertSame(get<SessionRepository>(), client.sessionRepository)
        // Checked through the client's response handler, which confirms that the nested object is
        // the shared one too.
        assertSame(get<DeviceInfoRepository>(), client.handleGatewayUniversalResponse.deviceInfoRepository)
        val initResponse = get<HandleGatewayInitializationResponse>()
        assertSame(get<TriggerInitializationCompletedRequest>(), initResponse.triggerInitializationCompletedRequest)
        // The initialization response handler gets the scope named "init_scope", which must be an
        // instance of its own, distinct from the sdk and load scopes.
        assertSame(get<CoroutineScope>("init_scope"), initResponse.initScope)
        assertNotSame(get<CoroutineScope>("sdk_scope"), initResponse.initScope)
        assertNotSame(get<CoroutineScope>("load_scope"), initResponse.initScope)
    }

    @Test
    fun initializeBoldSDKGetsItsThirteen() {
        val sdk = get<InitializeBoldSDK>()
        assertSame(get<ISDKDispatchers>(), sdk.sdkDispatchers)
        assertSame(get<GetInitializationRequest>(), sdk.getInitializationRequest)
        assertSame(get<HandleGatewayInitializationResponse>(), sdk.handleGatewayInitializationResponse)
        assertSame(get<GatewayClient>(), sdk.gatewayClient)
        assertSame(get<SessionRepository>(), sdk.sessionRepository)
        assertSame(get<EventObservers>(), sdk.eventObservers)
        assertSame(get<TriggerInitializeListener>(), sdk.triggerInitializeListener)
        // Checked one level down as well, so the listener and the SDK share one dispatchers
        // object.
        assertSame(get<ISDKDispatchers>(), sdk.triggerInitializeListener.sdkDispatchers)
        assertSame(get<SendDiagnosticEvent>(), sdk.sendDiagnosticEvent)
        assertSame(get<DiagnosticEventRepository>(), sdk.diagnosticEventRepository)
        assertSame(get<DeviceInfoRepository>(), sdk.deviceInfoRepository)
        assertSame(get<StorageManager>(), sdk.storageManager)
        assertSame(get<SDKPropertiesManager>(), sdk.sdkPropertiesManager)
    }

    @Test
    fun scopeFailuresBecomeDiagnosticEventsAndThePublicJobCancelsThem() = runBlocking {
        // init_scope carries the CoroutineName "SDKScope", just as sdk_scope does, yet the
        // previous test shows it is a different scope object, so the coroutine name alone cannot
        // tell them apart.
        assertEquals(
            listOf("SDKScope", "LoadScope", "SDKScope"),
            listOf("sdk_scope", "load_scope", "init_scope").map { get<CoroutineScope>(it).coroutineContext[CoroutineName]?.name }
        )
        for (name in listOf("sdk_scope", "load_scope")) {
            // join returns once the failed child completes; the thrown exception does not escape
            // into runBlocking.
            get<CoroutineScope>(name).launch { throw IllegalStateException("boom in $name") }.join()
        }
        // Each uncaught failure must be recorded as "uncaught_exception: " followed by the
        // exception's toString, in launch order; list equality also means no other diagnostic
        // events were recorded in this registry before these two.
        assertEquals(
            listOf("sdk_scope", "load_scope").map { "uncaught_exception: java.lang.IllegalStateException: boom in $it" },
            get<DiagnosticEventRepository>().getDiagnosticEvents()
        )
        // Each coroutine suspends until it is cancelled, so it can only finish by cancellation.
        val waiting = listOf("sdk_scope", "load_scope").map { get<CoroutineScope>(it).launch { awaitCancellation() } }
        // Cancelling the job registered as "public_job" must reach coroutines in both scopes, so
        // both scopes' jobs sit under it; init_scope is not checked here.
        get<Job>("public_job").cancel()
        waiting.forEach { it.join() }
        // Both coroutines must end cancelled and not completed normally, which awaitCancellation
        // can only do through cancellation.
        assertTrue(waiting.all { it.isCancelled })
    }

    @Test
    fun adViewerPartsGetTheirDependenciesInOrder() {
        // The web view client must receive both asset loaders as shared registry instances.
        val client = get<AndroidWebViewClient>()
        assertSame(get<GetWebViewCacheAssetLoader>(), client.getWebViewCacheAssetLoader)
        assertSame(get<GetAdAssetLoader>(), client.getAdAssetLoader)
        // Each of the nine dependencies of the invocation handler is checked for identity with its
        // registry singleton.
        val invocations = get<HandleInvocationsFromAdViewer>()
        assertSame(get<GetAndroidAdPlayerContext>(), invocations.getAndroidAdPlayerContext)
        assertSame(get<GetOperativeEventApi>(), invocations.getOperativeEventApi)
        assertSame(get<Refresh>(), invocations.refresh)
        assertSame(get<HandleOpenUrl>(), invocations.handleOpenUrl)
        assertSame(get<SessionRepository>(), invocations.sessionRepository)
        assertSame(get<DeviceInfoRepository>(), invocations.deviceInfoRepository)
        assertSame(get<CampaignRepository>(), invocations.campaignRepository)
        assertSame(get<SendPrivacyUpdateRequest>(), invocations.sendPrivacyUpdateRequest)
        assertSame(get<SendDiagnosticEvent>(), invocations.sendDiagnosticEvent)
    }

    @Test
    fun backgroundWorkerGetsTheAppContext() {
        // The background worker must receive the application context that was passed to
        // initialize.
        assertSame(context, get<BackgroundWorker>().context)
    }
}
