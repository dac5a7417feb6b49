/*
 * Wires the SDK's object graph into a ServicesRegistry: initialize registers a builder for each
 * service under a ServiceKey of name and class, and nothing is built until resolveService asks for
 * that key, when its lazy runs once and may pull further services from the same registry. A loop
 * turns each .pb file name into a byte DataStore in the app's files directory, and the scope
 * builders combine the SDK dispatcher, an exception handler and a child SupervisorJob. The provide
 * functions are plain constructors that take their dependencies positionally.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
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
import com.unity3d.services.core.device.StorageManager.StorageType
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.SDKDispatchers
import com.unity3d.services.core.domain.SDKErrorHandler
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import hb.NativeConfiguration
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Builds each service from the dependencies the providers resolve for it.
 */
internal object ServiceProvider {
    /**
     * The start: registers every service under its key, with [context] as the host app's Context.
     */
    fun initialize(context: Context): ServicesRegistry = ServicesRegistry().apply {
        // Registering only stores a lazy builder, so the order of these calls does not matter: a
        // builder that resolves a key registered further down still works, because it runs at
        // first resolve, after initialize has returned. Every resolve of this key gives back the
        // captured context.
        single("", Context::class) { context }
        // Bound to the interface, so lookups must use ISDKDispatchers::class; a key with
        // SDKDispatchers::class finds nothing and resolveService throws IllegalStateException.
        // Kotlin's default lazy is synchronised, so two threads resolving at once still build one
        // instance.
        single("", ISDKDispatchers::class) { SDKDispatchers() }
        // Eight file names, each registered as a DataStore keyed by the name itself; six of them
        // reappear below as keys for ByteStringDataSource, which does not clash because ServiceKey
        // also compares the class.
        for (name in listOf(
            "gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", "idfi.pb", "auid.pb", "glinfo.pb",
            "universal_request.pb", "webview_config.pb"
        )) {
            // Registered under the raw DataStore class, so a lookup is ServiceKey(name,
            // DataStore::class) and the caller's cast to DataStore<ByteArray> is unchecked.
            single(name, DataStore::class) {
                // Each loop pass has its own name, so each lambda points at its own file, e.g.
                // filesDir/gateway_cache.pb. A file that does not exist yet reads as
                // ByteArraySerializer's empty default. As a single, one registry opens at most one
                // store per file; a second initialize call would build a second registry with its
                // own stores for the same files.
                DataStoreFactory.create(ByteArraySerializer) { File(context.filesDir, name) }
            }
        }
        // The public store is built inline through provideJsonStorage; the key's name is the enum
        // constant's name, PUBLIC.
        single(StorageType.PUBLIC.name, JsonStorage::class) { provideJsonStorage(StorageType.PUBLIC) }
        // PrivateJsonStorageProvider is passed as the builder itself, so it must be a () ->
        // JsonStorage; its key name is PRIVATE.
        single(StorageType.PRIVATE.name, JsonStorage::class, PrivateJsonStorageProvider)
        // Each provider object is constructed right here with this registry and then serves as the
        // builder, running only on first resolve; the key names match the DataStore file names
        // above.
        single("gateway_cache.pb", ByteStringDataSource::class, GatewayCacheDataSourceProvider(this))
        single("privacy.pb", ByteStringDataSource::class, PrivacyDataSourceProvider(this))
        single("privacy_fsm.pb", ByteStringDataSource::class, PrivacyFsmByteStringDataSourceFactory(this))
        // A consumer asking for ServiceKey("idfi.pb", ByteStringDataSource::class) gets this
        // instance; a typo in a name only fails at resolve time, with IllegalStateException.
        single("idfi.pb", ByteStringDataSource::class, IdfiDataSourceProvider(this))
        single("auid.pb", ByteStringDataSource::class, AuidByteStringDataSourceFactory(this))
        single("glinfo.pb", ByteStringDataSource::class, GlinfoByteStringDataSourceFactory(this))
        // Four GetRequestPolicy singles share a class and differ only by name, so a lookup with an
        // empty name finds none of them; ServiceKey("ad_req", GetRequestPolicy::class), for
        // example, yields what AdRequestPolicyProvider builds.
        single("init_req", GetRequestPolicy::class, InitRequestPolicyProvider(this))
        single("ad_req", GetRequestPolicy::class, AdRequestPolicyProvider(this))
        single("operative_event_req", GetRequestPolicy::class, OperativeEventRequestPolicyProvider(this))
        single("other_req", GetRequestPolicy::class, OtherRequestPolicyProvider(this))
        // The SDK exception handler lives under CoroutineExceptionHandler::class with the name
        // sdk; provideSDKErrorHandler builds an SDKErrorHandler of this type.
        single("sdk", CoroutineExceptionHandler::class, SdkErrorHandlerProvider(this))
        // As a single, every resolve returns this same Job, so cancelling it reaches every scope
        // built with it as the parent of its SupervisorJob.
        single("public_job", Job::class, PublicApiJobProvider(this))
        // Scopes share one class and differ by name, so sdk_scope, load_scope and init_scope are
        // three independent lazies.
        single("sdk_scope", CoroutineScope::class, SdkScopeFactory(this))
        single("load_scope", CoroutineScope::class, LoadScopeFactory(this))
        // Uses the same factory type as sdk_scope but under its own key, so a separate factory
        // instance builds it on its own first resolve.
        single("init_scope", CoroutineScope::class, SdkScopeFactory(this))
        // These three builders are objects that are not handed the registry.
        single("", LifecycleDataSource::class, AndroidLifecycleDataSourceProvider)
        single("", AnalyticsDataSource::class, AndroidAnalyticsDataSourceProvider)
        single("", NativeConfiguration::class, DefaultNativeConfigurationProvider)
        // Every resolve of this key returns the same instance, so whatever state it keeps is
        // shared by all consumers that resolve it.
        single("", SessionRepository::class, SessionRepositoryProvider(this))
        single("", StaticDeviceInfoDataSource::class, StaticDeviceInfoDataSourceProvider(this))
        single("", DynamicDeviceInfoDataSource::class, DynamicDeviceInfoDataSourceProvider(this))
        single("", PrivacyDeviceInfoDataSource::class, PrivacyDeviceInfoDataSourceProvider(this))
        single("", DeviceInfoRepository::class, DeviceInfoRepositoryFactory(this))
        single("", AlternativeFlowReader::class, AlternativeFlowReaderProvider(this))
        single("", GameServerIdReader::class, GameServerIdReaderProvider(this))
        single("", MediationDataSource::class, MediationDataSourceProvider(this))
        single("", MediationRepository::class, MediationRepositoryFactory(this))
        single("", UniversalRequestDataSource::class, UniversalRequestDataSourceFactory(this))
        single("", WebviewConfigurationDataSource::class, WebviewConfigurationDataSourceFactory(this))
        single("", GetClientInfo::class, GetClientInfoFactory(this))
        // Building GetInitializationRequest needs a GetUniversalRequestForPayLoad, which in turn
        // needs a GetUniversalRequestSharedData; each sits behind its own lazy.
        single("", GetUniversalRequestSharedData::class, GetUniversalRequestSharedDataFactory(this))
        single("", GetUniversalRequestForPayLoad::class, GetUniversalRequestForPayLoadFactory(this))
        single("", GetInitializationRequest::class, GetInitializationRequestFactory(this))
        single("", HandleGatewayUniversalResponse::class, HandleGatewayUniversalResponseFactory(this))
        single("", HandleGatewayInitializationResponse::class, HandleGatewayInitializationResponseFactory(this))
        single("", GatewayClient::class, GatewayClientProvider(this))
        single("", TriggerInitializeListener::class, TriggerInitializeListenerFactory(this))
        // InitializeBoldSDK is the widest node: its constructor needs thirteen services, including
        // GatewayClient, which itself needs HttpClient, HandleGatewayUniversalResponse,
        // SendDiagnosticEvent and SessionRepository.
        single("", InitializeBoldSDK::class, InitializeBoldSDKFactory(this))
        // Registered under HandleInvocationsFromAdViewer, though both its builder and
        // provideGetAndroidExposureUseCase carry the GetAndroidExposureUseCase name.
        single("", HandleInvocationsFromAdViewer::class, GetAndroidExposureUseCaseFactory(this))
        single("", AndroidWebViewClient::class, AndroidWebViewClientProvider(this))
        single("", BackgroundWorker::class, BackgroundWorkerProvider(this))
        // A constructor reference works as the builder because the no-argument constructor has
        // type () -> DiagnosticEventRepository.
        single("", DiagnosticEventRepository::class, ::DiagnosticEventRepository)
        // The lambda runs with the registry as receiver, so resolveService looks up the unnamed
        // DiagnosticEventRepository at first resolve, and every event sent through this
        // SendDiagnosticEvent lands in that single repository instance.
        single("", SendDiagnosticEvent::class) { SendDiagnosticEvent(resolveService(ServiceKey("", DiagnosticEventRepository::class))) }
        // From here down each type is built by its no-argument constructor on first resolve.
        single("", CampaignRepository::class, ::CampaignRepository)
        single("", LegacyUserConsentRepository::class, ::LegacyUserConsentRepository)
        single("", DeveloperConsentRepository::class, ::DeveloperConsentRepository)
        single("", GetAndroidAdPlayerContext::class, ::GetAndroidAdPlayerContext)
        single("", HandleOpenUrl::class, ::HandleOpenUrl)
        single("", Refresh::class, ::Refresh)
        single("", SendPrivacyUpdateRequest::class, ::SendPrivacyUpdateRequest)
        single("", GetSharedDataTimestamps::class, ::GetSharedDataTimestamps)
        single("", TriggerInitializationCompletedRequest::class, ::TriggerInitializationCompletedRequest)
        single("", GetOperativeEventApi::class, ::GetOperativeEventApi)
        single("", EventObservers::class, ::EventObservers)
        // This StorageManager is the ads.core.data.manager class; the device StorageManager object
        // is imported only for its StorageType enum.
        single("", StorageManager::class, ::StorageManager)
        single("", SDKPropertiesManager::class, ::SDKPropertiesManager)
        single("", GetWebViewCacheAssetLoader::class, ::GetWebViewCacheAssetLoader)
        single("", GetAdAssetLoader::class, ::GetAdAssetLoader)
        // GatewayClient needs one of these as its first argument.
        single("", HttpClient::class, ::HttpClient)
        single("", SDKMetricsSender::class, ::SDKMetricsSender)
    }

    /**
     * Passes its arguments straight to the constructor; the first three share the
     * ByteStringDataSource type, so swapping two still compiles and points the repository at the
     * wrong store.
     */
    fun provideSessionRepository(
        gatewayCacheServiceDataSource: ByteStringDataSource,
        privacyServiceDataSource: ByteStringDataSource,
        privacyFsmServiceDataSource: ByteStringDataSource,
        defaultNativeConfiguration: NativeConfiguration
    ) = SessionRepository(gatewayCacheServiceDataSource, privacyServiceDataSource, privacyFsmServiceDataSource, defaultNativeConfiguration)

    /**
     * Returns a new NativeConfiguration on each call; one shared instance comes only from a
     * registry single.
     */
    fun provideDefaultNativeConfiguration() = NativeConfiguration()

    /**
     * The file this source reads is whichever DataStore the caller hands in.
     */
    fun provideByteStringDataSource(fileStorage: DataStore<ByteArray>) = ByteStringDataSource(fileStorage)

    fun provideUniversalRequestDataSource(fileStorage: DataStore<ByteArray>) = UniversalRequestDataSource(fileStorage)

    fun provideWebviewConfigurationDataSource(fileStorage: DataStore<ByteArray>) = WebviewConfigurationDataSource(fileStorage)

    /**
     * Returns a new JsonStorage on each call; the PUBLIC registration calls it once, inside its
     * lazy.
     */
    fun provideJsonStorage(storageType: StorageType) = JsonStorage(storageType)

    fun provideMediationDataSource(jsonStorage: JsonStorage) = MediationDataSource(jsonStorage)

    fun provideMediationRepository(mediationDataSource: MediationDataSource) = MediationRepository(mediationDataSource)

    /**
     * Order matters: idfi, auid and glinfo are all ByteStringDataSource, so only position tells
     * them apart.
     */
    fun provideStaticDeviceInfoDataSource(
        context: Context,
        idfiDataSource: ByteStringDataSource,
        auidDataSource: ByteStringDataSource,
        glInfoDataSource: ByteStringDataSource,
        analyticsDataSource: AnalyticsDataSource
    ) = StaticDeviceInfoDataSource(context, idfiDataSource, auidDataSource, glInfoDataSource, analyticsDataSource)

    fun provideDynamicDeviceInfoDataSource(context: Context, lifecycleDataSource: LifecycleDataSource) =
        DynamicDeviceInfoDataSource(context, lifecycleDataSource)

    fun providePrivacyDeviceInfoDataSource(context: Context) = PrivacyDeviceInfoDataSource(context)

    /**
     * Each argument has its own type, so the constructor call cannot mix them up.
     */
    fun provideDeviceInfoRepository(
        staticDeviceInfo: StaticDeviceInfoDataSource,
        dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
        privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource
    ) = DeviceInfoRepository(staticDeviceInfo, dynamicDeviceInfoDataSource, privacyDeviceInfoDataSource)

    /**
     * Each of these four builders fixes one Type, e.g. provideInitRequestPolicy(repo).type is
     * INIT, and each keeps the repository it is given.
     */
    fun provideInitRequestPolicy(sessionRepository: SessionRepository) =
        GetRequestPolicy(sessionRepository, GetRequestPolicy.Type.INIT)

    fun provideAdRequestPolicy(sessionRepository: SessionRepository) =
        GetRequestPolicy(sessionRepository, GetRequestPolicy.Type.AD)

    fun provideOperativeEventRequestPolicy(sessionRepository: SessionRepository) =
        GetRequestPolicy(sessionRepository, GetRequestPolicy.Type.OPERATIVE_EVENT)

    fun provideOtherRequestPolicy(sessionRepository: SessionRepository) =
        GetRequestPolicy(sessionRepository, GetRequestPolicy.Type.OTHER)

    /**
     * Both repositories have distinct types, so the call cannot swap them.
     */
    fun provideGetClientInfo(sessionRepository: SessionRepository, mediationRepository: MediationRepository) =
        GetClientInfo(sessionRepository, mediationRepository)

    fun provideGetUniversalRequestSharedData(
        getSharedDataTimestamps: GetSharedDataTimestamps,
        sessionRepository: SessionRepository,
        deviceInfoRepository: DeviceInfoRepository,
        developerConsentRepository: DeveloperConsentRepository
    ) = GetUniversalRequestSharedData(getSharedDataTimestamps, sessionRepository, deviceInfoRepository, developerConsentRepository)

    fun provideGetUniversalRequestForPayLoad(getUniversalRequestSharedData: GetUniversalRequestSharedData) =
        GetUniversalRequestForPayLoad(getUniversalRequestSharedData)

    /**
     * Five dependencies of distinct types, passed in constructor order with the payload builder
     * first.
     */
    fun provideGetInitializationRequest(
        getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
        getClientInfo: GetClientInfo,
        sessionRepository: SessionRepository,
        deviceInfoRepository: DeviceInfoRepository,
        legacyUserConsentRepository: LegacyUserConsentRepository
    ) = GetInitializationRequest(getUniversalRequestForPayLoad, getClientInfo, sessionRepository, deviceInfoRepository, legacyUserConsentRepository)

    fun provideHandleGatewayUniversalResponse(sessionRepository: SessionRepository, deviceInfoRepository: DeviceInfoRepository) =
        HandleGatewayUniversalResponse(sessionRepository, deviceInfoRepository)

    /**
     * The scope is a plain argument, so which named scope the handler holds is up to the caller.
     */
    fun provideHandleGatewayInitializationResponse(
        triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
        sessionRepository: SessionRepository,
        initScope: CoroutineScope
    ) = HandleGatewayInitializationResponse(triggerInitializationCompletedRequest, sessionRepository, initScope)

    /**
     * When both come from the registry's single, GatewayClient and its
     * HandleGatewayUniversalResponse share one SessionRepository.
     */
    fun provideGatewayClient(
        httpClient: HttpClient,
        handleGatewayUniversalResponse: HandleGatewayUniversalResponse,
        sendDiagnosticEvent: SendDiagnosticEvent,
        sessionRepository: SessionRepository
    ) = GatewayClient(httpClient, handleGatewayUniversalResponse, sendDiagnosticEvent, sessionRepository)

    fun provideTriggerInitializeListener(sdkDispatchers: ISDKDispatchers) = TriggerInitializeListener(sdkDispatchers)

    /**
     * Thirteen positional arguments; sessionRepository and deviceInfoRepository also appear inside
     * nested services, and they are the same objects when all come from the registry's singles.
     */
    fun provideInitializeBoldSDK(
        sdkDispatchers: ISDKDispatchers,
        getInitializationRequest: GetInitializationRequest,
        getRequestPolicy: GetRequestPolicy,
        handleGatewayInitializationResponse: HandleGatewayInitializationResponse,
        gatewayClient: GatewayClient,
        sessionRepository: SessionRepository,
        eventObservers: EventObservers,
        triggerInitializeListener: TriggerInitializeListener,
        sendDiagnosticEvent: SendDiagnosticEvent,
        diagnosticEventRepository: DiagnosticEventRepository,
        deviceInfoRepository: DeviceInfoRepository,
        storageManager: StorageManager,
        sdkPropertiesManager: SDKPropertiesManager
    ) = InitializeBoldSDK(
        sdkDispatchers, getInitializationRequest, getRequestPolicy, handleGatewayInitializationResponse, gatewayClient,
        sessionRepository, eventObservers, triggerInitializeListener, sendDiagnosticEvent, diagnosticEventRepository,
        deviceInfoRepository, storageManager, sdkPropertiesManager
    )

    /**
     * Returns HandleInvocationsFromAdViewer despite the function's name; its nine arguments keep
     * the constructor's order.
     */
    fun provideGetAndroidExposureUseCase(
        getAndroidAdPlayerContext: GetAndroidAdPlayerContext,
        getOperativeEventApi: GetOperativeEventApi,
        refresh: Refresh,
        handleOpenUrl: HandleOpenUrl,
        sessionRepository: SessionRepository,
        deviceInfoRepository: DeviceInfoRepository,
        campaignRepository: CampaignRepository,
        sendPrivacyUpdateRequest: SendPrivacyUpdateRequest,
        sendDiagnosticEvent: SendDiagnosticEvent
    ) = HandleInvocationsFromAdViewer(
        getAndroidAdPlayerContext, getOperativeEventApi, refresh, handleOpenUrl, sessionRepository,
        deviceInfoRepository, campaignRepository, sendPrivacyUpdateRequest, sendDiagnosticEvent
    )

    /**
     * Declared as CoroutineExceptionHandler, so callers see only the handler interface;
     * SDKErrorHandler is a context element keyed by CoroutineExceptionHandler, so adding it to a
     * context makes it that context's handler.
     */
    fun provideSDKErrorHandler(
        sdkDispatchers: ISDKDispatchers,
        alternativeFlowReader: AlternativeFlowReader,
        sendDiagnosticEvent: SendDiagnosticEvent,
        sdkMetricsSender: SDKMetricsSender
    ): CoroutineExceptionHandler = SDKErrorHandler(sdkDispatchers, alternativeFlowReader, sendDiagnosticEvent, sdkMetricsSender)

    /**
     * Each call returns a new SupervisorJob with no parent: a failing child cancels neither it nor
     * its other children, while cancelling it cancels them all.
     */
    fun providePublicApiJob(repository: DiagnosticEventRepository): Job = SupervisorJob()

    /** Failures in the scope reach [sdkSupervisor]; cancelling [publicSdkSupervisor] cancels the scope. */
    fun provideSDKScope(sdkDispatchers: ISDKDispatchers, sdkSupervisor: CoroutineExceptionHandler, publicSdkSupervisor: Job): CoroutineScope =
        CoroutineScope(sdkDispatchers.default + sdkSupervisor + SupervisorJob(publicSdkSupervisor) + CoroutineName("SDKScope"))

    /**
     * Each call makes a new SupervisorJob that is a child of publicSdkSupervisor, so a failing
     * launch leaves this scope and its siblings running and goes to sdkSupervisor, while
     * cancelling publicSdkSupervisor cancels the scope. With +, a later element replaces an
     * earlier one on the same key, so another Job added after the SupervisorJob would displace it.
     */
    fun provideLoadScope(sdkDispatchers: ISDKDispatchers, sdkSupervisor: CoroutineExceptionHandler, publicSdkSupervisor: Job): CoroutineScope =
        CoroutineScope(sdkDispatchers.default + sdkSupervisor + SupervisorJob(publicSdkSupervisor) + CoroutineName("LoadScope"))
}
