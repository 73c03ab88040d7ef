/*
 * Runs the app's configuration end to end under Robolectric, against a scripted back end whose
 * answers and recorded requests the tests set and read. One Koin graph is built from the real
 * configuration, splash, onboarding and auth modules, plus in-memory Room databases,
 * preference-backed legacy providers and fixed-answer clients; it starts when the test instance is
 * made and stops in close(). The tests call the configuration use case directly, or drive the
 * splash or the auth component through a lifecycle until it emits a route. They then check the
 * saved user, store and profile in both the app's storages and the legacy providers, and the
 * errors that were reported. The mutable token field is read by the TokensStorage binding, so
 * setting it between splash() calls changes what the next splash sees.
 */
package ru.x5.dalnetra.aura.features.configuration

import android.content.Context
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.web.WebViewNavigator
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupFlow
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.features.auth.keycloak.keycloakAuthModule
import ru.x5.dalnetra.features.auth.presentation.authPresentationModule
import ru.x5.dalnetra.features.auth.presentation.components.AuthComponent
import ru.x5.dalnetra.features.auth.presentation.components.DefaultAuthComponent
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig
import ru.x5.dalnetra.testing.ManifestProviders
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.NoopTraceHandle
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.aura.features.KeptErrors
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.onboarding.data.onboardingDataModule
import ru.x5.dalnetra.aura.features.splash.presentation.components.DefaultSplashComponent
import ru.x5.dalnetra.aura.features.splash.presentation.components.SplashComponent
import ru.x5.dalnetra.aura.features.splash.presentation.splashPresentationModule
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.standin.Data
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.storage.appSettings.appSettingsStorage
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.selectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.storeGroupInfoStorageModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.storeInfoStorageModule
import ru.x5.dalnetra.aura.common.storage.temporaryStore.temporaryStoreStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorageImpl
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorageImpl
import ru.x5.dalnetra.aura.common.telemetry.tracker.NoopTelemetryTracker
import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryTracker
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.configuration.data.configurationDataModule
import ru.x5.dalnetra.aura.features.configuration.domain.repository.ConfigurationRepository
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidAnalytics
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidConfig
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidEnvironmentType
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidKeycloakConfig
import ru.x5.dalnetra.platform.core.dataStore.createDataStore
import ru.x5.dalnetra.platform.core.dataStore.createFlowDataStore
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.store.StoreProviderPrefsImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.provider.user.UserProviderPrefsImpl
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.mrm.gk.provider.GkNetworkProviderPrefsImpl
import ru.x5.mrm.network.environment.EnvironmentProviderPrefsImpl
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.providers.environment.environmentProviderModule
import ru.x5.una.providers.loggerInterval.loggerIntervalProviderModule
import ru.x5.una.providers.storeInfo.storeInfoProviderModule
import ru.x5.una.providers.token.tokensProviderModule
import ru.x5.una.providers.userInfo.userInfoProviderModule
import ru.x5.una.providers.userPermission.getUserPermissionProviderModule

/**
 * The app's configuration as the splash and the sign-in run it: the Una back end's configuration fetched, the user, the
 * store and the profile saved where the app reads them, the legacy (Una) side configured from the same answer.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    /**
     * The Robolectric application context; the databases, the preference stores and the device
     * binding are all built on it.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend()
    private val database = Room.inMemoryDatabaseBuilder<Database>(context = context, factory = DatabaseConstructor::initialize).build()
    private val mrmDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    /**
     * Fixed bridge settings for the legacy side. The analytics callbacks and both token callbacks
     * discard what they are given.
     */
    private val bridgeConfig = object : BridgeAndroidConfig {
        override val deviceId = "a1b2c3d4e5f60718"
        override val analytics = object : BridgeAndroidAnalytics {
            override fun sendMessage(message: String) = Unit
            override fun sendError(throwable: Throwable) = ""
        }
        override val environmentType = BridgeAndroidEnvironmentType.TEST
        override val backendUrl = "https://aura.example/"
        override val keycloakUrl = "https://aura.example/keycloak/"
        override val keycloakConfig = BridgeAndroidKeycloakConfig("aura.example", "X5", "aura_mobile")
        override val clientName = "aura 5.0.0"
        override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) = Unit
        override suspend fun logout() = Unit
    }

    /** The signed-in user's Keycloak token as the splash reads it (null: nobody signed in). */
    private var token: String? = "access-1"
    private val errors = KeptErrors()

    /**
     * startKoin sets Koin's global context, and starting it twice without stopKoin throws. That is
     * why close() must stop it before the next test instance builds this property. The returned
     * .koin is kept so the tests can call get directly.
     */
    private val koin = startKoin {
        modules(
            configurationDataModule,
            splashPresentationModule,
            onboardingDataModule,
            authPresentationModule,
            keycloakAuthModule,
            module {
                // the sign-in's Keycloak: its token endpoint gives tokens for any code
                single(named("KeycloakHttpClient")) {
                    // The Keycloak client answers every request, whatever the code or path, with
                    // the same JSON token pair. Unknown keys are ignored when it is decoded.
                    HttpClient(MockEngine { respond("""{"access_token":"access-1","refresh_token":"refresh-1"}""",
                        headers = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString())) }) {
                        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
                    }
                }
                single {
                    KeycloakConfig("https", "keycloak.example", null, "/auth/realms/aura/protocol/openid-connect/auth",
                        "/auth/realms/aura/protocol/openid-connect/token", "/auth/realms/aura/protocol/openid-connect/logout",
                        "aura-mobile", "openid", "https://auth-callback.example/", "code", "S256", "https://auth-callback.example/logout")
                }
                // Startup metrics that record nothing; the splash and auth code only need
                // something to call.
                single<StartupMetrics> { object : StartupMetrics {
                    override fun markFullDisplay(flow: StartupFlow) = Unit
                    override fun markLaunchedByDeeplink(target: String) = Unit
                } }
                // Errors handled through the ErrorHandler land in the shared KeptErrors list.
                single { ErrorHandler(errors) }
                // The Aura private API client is the scripted back end's client.
                single(named("AuraHttpPrivateApiClient")) { backend.client }
                // Token storage backed by the test's token field. Saving and clearing are ignored,
                // so tokens saved during sign-in never change what getToken returns.
                single<TokensStorage> { object : TokensStorage {
                    override suspend fun getToken(key: String) = token.takeIf { key == "TOKEN_KEYCLOAK_ACCESS" }
                    override suspend fun saveToken(key: String, token: String?) = Unit
                    override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) = Unit
                    override suspend fun clear() = Unit
                } }
                // A debug app config on the TEST environment with its default values and the
                // internal network scope; all four flags are false.
                single {
                    val test = EnvironmentType.TEST
                    AppConfig("1.0", 1, BuildType.DEBUG, MutableStateFlow(Environment(test, NetworkScope.INTERNAL, test.defaultValues)),
                        false, false, false, false)
                }
                // the splash runs each of its steps in a sub-trace: no traces kept, the steps run
                single<ScreenLifecycleTelemetryTraceRecorder> { object : ScreenLifecycleTelemetryTraceRecorder by NoTelemetry {
                    /**
                     * Runs each splash step's block at once with NoopTraceHandle and returns its
                     * result, so the steps run as they would under a real trace.
                     */
                    override suspend fun <T> subTrace(name: String, attributes: Map<String, String>, block: suspend (TraceHandle) -> T) =
                        block(NoopTraceHandle)
                } }
                // No analytics are sent anywhere in these tests.
                single<Analytics> { NoAnalytics }
                // Error tracking goes to the same KeptErrors instance as the ErrorHandler, so both
                // paths add to one count.
                single<ErrorTracker> { errors }
            },
            databaseModule,
            storeInfoStorageModule,
            storeGroupInfoStorageModule,
            module {
                // The modules below resolve Context from this binding.
                single<Context> { context }
                single(named("UnaHttpPrivateApiClient")) { backend.client }
                single<Database> { database }
                single<TelemetryTracker> { NoopTelemetryTracker }
                // The device is built on the Robolectric context, so its identifier comes from the
                // Settings value that signIn writes.
                single<AuraDevice> { AuraAndroidDevice(context) }
                // unencrypted: the host has no Android keystore
                single<UserInfoStorage> { UserInfoStorageImpl(createDataStore("user_info_storage")) }
                // The flow-backed user storage that the first two tests read with getOrNull.
                single<UserInfoFlowStorage> { UserInfoFlowStorageImpl(createFlowDataStore("user_info_flow_storage")) }
                // These three calls add their storage bindings to this same module.
                appSettingsStorage()
                selectedOrgUnitStorage()
                temporaryStoreStorage()
                // the legacy side that the configuration configures (the bridge's providers and database)
                single { Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true } }
                single<BridgeAndroidConfig> { bridgeConfig }
                single<UserProvider> { UserProviderPrefsImpl(PreferencesDataStoreImpl(context, "config_test_user")) }
                single<StoreProvider> { StoreProviderPrefsImpl(PreferencesDataStoreImpl(context, "config_test_store")) }
                single<GkNetworkProvider> { GkNetworkProviderPrefsImpl(PreferencesDataStoreImpl(context, "config_test_gk")) }
                single<ru.x5.mrm.network.environment.EnvironmentProvider> {
                    EnvironmentProviderPrefsImpl(PreferencesDataStoreImpl(context, "config_test_environment"))
                }
                // The legacy DAOs come from the legacy database's single instance, so they all see
                // one store.
                single { mrmDatabase.portalDao() }
                single { mrmDatabase.contactDao() }
                single { mrmDatabase.settingsDao() }
                single { mrmDatabase.categoryDao() }
                single { mrmDatabase.departmentDao() }
                single { mrmDatabase.supermarketDao() }
                single { mrmDatabase.scheduleDao() }
                single { mrmDatabase.profileDao() }
                single { mrmDatabase.vacationDao() }
                single { mrmDatabase.markdownIndigoDao() }
                single { mrmDatabase.userPermissionDao() }
                single { mrmDatabase.employeeDao() }
                // Legacy transactions run on the same legacy database that supplies the DAOs
                // above.
                single<ru.x5.mrm.database.db.DbTransaction> { ru.x5.mrm.database.db.DbTransactionImpl(mrmDatabase) }
            },
            environmentProviderModule,
            tokensProviderModule,
            userInfoProviderModule,
            storeInfoProviderModule,
            loggerIntervalProviderModule,
            getUserPermissionProviderModule(),
        )
    }.koin

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun close() {
        // Koin is stopped first, so no singleton is resolved against a database that is already
        // closed.
        stopKoin()
        database.close()
        mrmDatabase.close()
    }

    /** The back end's configuration (the stand-in's start data) with what it also sends this app: the store groups, the networks. */
    private fun configuration(): String {
        // Reads the mrm-config entry from the data under stubs/backend/data, a path resolved
        // against the test's working directory.
        val config = Data(File("stubs/backend/data"))["mrm-config"].jsonObject
        // The same pair is added to both the profile and the store objects.
        val network = "commercial_network" to JsonPrimitive("TS5")
        // Map plus Pair keeps the existing keys and replaces any key that is already present. The
        // profile gets the network plus two explicit nulls on top of its data.
        val profile = JsonObject(config.getValue("profile").jsonObject + network + ("additional_person_number" to JsonNull) + ("role_name" to JsonNull))
        // The store gets the network and an ou_source_id on top of its data.
        val store = JsonObject(config.getValue("store").jsonObject + network + ("ou_source_id" to JsonPrimitive("OU-123")))
        // Replaces the profile and store objects with the extended ones and adds an empty
        // store_groups array and two null referral fields; the result is serialized to a JSON
        // string.
        return JsonObject(config + ("profile" to profile) + ("store" to store) + ("store_groups" to JsonArray(emptyList())) +
            ("orange_referral_url_template" to JsonNull) + ("orange_referral_url" to JsonNull)).toString()
    }

    /** As the sign-in and the splash make it in their scopes. */
    private suspend fun configure() = ConfigureApplicationUseCase(koin.get<ConfigurationRepository>()).invoke()

    @Test
    fun `the configuration is fetched and saved where the app and the legacy side read it`() = runBlocking {
        // Registers the configuration as the answer to GET /api/config/.
        backend.answer(HttpMethod.Get, "/api/config/", configuration())

        // Runs the use case once in this coroutine; it returns only after its steps finish.
        configure()

        // The !! turns "nothing saved" into a NullPointerException that fails the test.
        val user = koin.get<UserInfoFlowStorage>().getOrNull()!!
        assertEquals("ivanov", user.username)
        assertEquals("E123", koin.get<StoreInfoStorage>().get()?.sapCode)
        // The configuration also writes the profile into the app's own Room database.
        assertEquals("ivanov", database.profileDao().getProfile()?.username)
        assertEquals(7, koin.get<UserProvider>().getId())
        assertEquals("E123", koin.get<StoreProvider>().getSapCode())
    }

    @Test
    fun `a configuration that fails to load saves nothing`() = runBlocking {
        // The configuration request fails with a 500 status and an empty body.
        backend.answer(HttpMethod.Get, "/api/config/", "", HttpStatusCode.InternalServerError)

        // runCatching captures the thrown exception, so the assertion only requires that
        // configure() throws.
        assertTrue(runCatching { configure() }.isFailure)

        assertNull(koin.get<UserInfoFlowStorage>().getOrNull())
        assertNull(koin.get<StoreInfoStorage>().get())
    }

    /** The splash as the root starts it: the routes it takes once started. */
    private fun splash(): List<SplashComponent.Route> {
        // The route callback may append from another thread while idleUntil reads the list, so the
        // list is thread-safe.
        val routes = CopyOnWriteArrayList<SplashComponent.Route>()
        val lifecycle = LifecycleRegistry()
        // The component's route callback appends each route it emits.
        DefaultSplashComponent(DefaultComponentContext(lifecycle)) { routes += it }
        // Resuming the lifecycle starts the splash's work.
        lifecycle.resume()
        // Blocks until the first route is emitted; any routes that arrive before destroy are also
        // kept.
        idleUntil { routes.isNotEmpty() }
        // Destroying the lifecycle stops the component, so its work ends with this call.
        lifecycle.destroy()
        return routes
    }

    @Test
    fun `the splash of a signed-in user configures the app and goes on to it`() {
        // Answers the configuration; the token field still holds access-1, so the splash proceeds
        // with a signed-in user.
        backend.answer(HttpMethod.Get, "/api/config/", configuration())

        // Exactly one route: the configuration loaded.
        assertEquals(listOf<SplashComponent.Route>(SplashComponent.Route.ConfigurationLoadingComplete), splash())
        // Confirms that the splash saved the store from the answer, not only that it routed.
        assertEquals("E123", runBlocking { koin.get<StoreInfoStorage>().get()?.sapCode })
    }

    @Test
    fun `the splash sends a user with no token or a refused one to sign in, a locked one out, and a failed configuration to its error`() {
        token = null
        assertEquals(listOf<SplashComponent.Route>(SplashComponent.Route.NeedAuthorization), splash())
        assertTrue(backend.asked.isEmpty())

        token = "access-1"
        // A token the back end rejects with 401 also sends the user to sign-in.
        backend.answer(HttpMethod.Get, "/api/config/", "", HttpStatusCode.Unauthorized)
        assertEquals(listOf<SplashComponent.Route>(SplashComponent.Route.NeedAuthorization), splash())
        // A 423 answer routes to Deauthorized.
        backend.answer(HttpMethod.Get, "/api/config/", "", HttpStatusCode.Locked)
        assertEquals(listOf<SplashComponent.Route>(SplashComponent.Route.Deauthorized), splash())
        // Only a failure outside these statuses ends in an Error route.
        backend.answer(HttpMethod.Get, "/api/config/", "", HttpStatusCode.InternalServerError)
        assertTrue(splash().single() is SplashComponent.Route.Error)
        // Across all four splash runs only the 500 failure is reported, so exactly one error is
        // kept.
        assertEquals(1, errors.errors.size)
    }

    /** The auth screen as the root starts it, signed in on its Keycloak page: the routes it takes then. */
    private fun signIn(): List<AuthComponent.Route> {
        // Called before the component is built.
        ManifestProviders.install()
        // the device's id, as a device has one
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val routes = CopyOnWriteArrayList<AuthComponent.Route>()
        val lifecycle = LifecycleRegistry()
        // Routes emitted after sign-in are appended to the list.
        val auth = DefaultAuthComponent(DefaultComponentContext(lifecycle)) { routes += it }
        lifecycle.resume()
        // The slot's first child must be the Keycloak sign-in; the !! or the cast fails the test
        // otherwise.
        val keycloak = (auth.slot.value.child!!.instance as AuthComponent.Child.KeycloakAuthChild).component
        // Waits until the Keycloak screen has a URL, so the interceptor below has a flow to
        // complete.
        idleUntil { keycloak.state.value.url != null }
        keycloak.keycloakWebViewUrlInterceptor.onInterceptUrlRequest(
            WebRequest("https://auth-callback.example/?state=s1&code=code-42"), WebViewNavigator(CoroutineScope(Dispatchers.Main)))
        // Waits for the first route, which comes after device registration and configuration.
        idleUntil { routes.isNotEmpty() }
        lifecycle.destroy()
        return routes
    }

    @Test
    fun `after the Keycloak sign-in the auth screen registers the device, configures the app and goes on, and a failed configuration goes to its error`() {
        backend.answer(HttpMethod.Post, "/api/employee-devices/register/", "{}")
        backend.answer(HttpMethod.Get, "/api/config/", configuration())
        assertEquals(listOf<AuthComponent.Route>(AuthComponent.Route.AuthorizationFinished), signIn())
        assertEquals(listOf("""{"device_id":"a1b2c3d4e5f60718"}"""), backend.askedFor(HttpMethod.Post, "/api/employee-devices/register/"))
        // The store saved from the configuration shows that the app was configured before the
        // route came.
        assertEquals("E123", runBlocking { koin.get<StoreInfoStorage>().get()?.sapCode })

        // A second sign-in in the same Koin graph, now with a failing configuration.
        backend.answer(HttpMethod.Get, "/api/config/", "", HttpStatusCode.InternalServerError)
        assertTrue(signIn().single() is AuthComponent.Route.Error)
        // Only the second sign-in's failure is reported; the first run reported nothing.
        assertEquals(1, errors.errors.size)
    }
}
