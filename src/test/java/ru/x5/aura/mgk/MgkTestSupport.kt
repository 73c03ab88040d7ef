package ru.x5.aura.mgk

import android.content.Context
import android.provider.Settings
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.platform.common.exceptions.AuraException
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.network.base.client.setupBaseHttpClient
import ru.x5.dalnetra.aura.common.network.gk.error.toGkHttpClientException
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * The store's GK as the MGK screens reach it through the app's Aura GK client: each route answers
 * from its handler, a route without one answers 404, and every request is kept in [calls].
 */
internal class MgkGk {
    data class Call(val method: String, val path: String, val query: String, val body: String)

    val calls: MutableList<Call> = CopyOnWriteArrayList()
    private val routes = mutableMapOf<String, (Call) -> Pair<HttpStatusCode, String>>()

    /** Answers [method] [path] (without the leading slash) with [answer]. */
    fun on(method: String, path: String, answer: (Call) -> Pair<HttpStatusCode, String>) {
        routes["$method $path"] = answer
    }

    fun calls(method: String, path: String) = calls.filter { it.method == method && it.path == path }

    /**
     * A client built as the app builds its Aura GK client (the base client's JSON, headers and
     * validation, GK failures thrown as GK client exceptions), with the HTTP edge in memory.
     */
    fun client(appConfig: AppConfig, device: AuraDevice): HttpClient = HttpClient(MockEngine { request ->
        val call = Call(
            request.method.value,
            request.url.encodedPath.trimStart('/'),
            request.url.encodedQuery,
            request.body.toByteArray().decodeToString(),
        )
        calls += call
        val (status, body) = routes["${call.method} ${call.path}"]?.invoke(call) ?: (HttpStatusCode.NotFound to "")
        respond(body, status, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) {
        setupBaseHttpClient(
            httpClientName = "AuraGkHttpPublicApiClient",
            appConfig = appConfig,
            device = device,
            onException = { throwable, request ->
                throw when (throwable) {
                    is Exception -> throwable.toGkHttpClientException(request) as AuraException
                    else -> throwable
                }
            },
        )
        defaultRequest {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
        }
    }

    companion object {
        fun ok(body: String) = HttpStatusCode.OK to body
        fun gkError(status: HttpStatusCode, message: String, code: String? = null) =
            status to """{"message":"$message"${code?.let { ""","code":"$it"""" } ?: ""}}"""
    }
}

/** The app's Room database, in memory. */
internal fun inMemoryDatabase(): Database = Room.inMemoryDatabaseBuilder<Database>(
    context = ApplicationProvider.getApplicationContext<Context>(),
    factory = DatabaseConstructor::initialize,
).build()

/** Analytics that keeps every event it is sent. */
internal class KeptAnalytics : Analytics {
    val events: MutableList<AnalyticsEvent> = CopyOnWriteArrayList()

    @Deprecated("")
    override fun sendMessage(message: String) = Unit
    override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
    override fun sendEvent(event: AnalyticsEvent) {
        events += event
    }
    override fun setUserId(id: String) = Unit
}

/** Feature flags as the store has them switched on. */
internal class SwitchedFlags(private val enabled: Set<AuraFeature> = emptySet()) : FeatureFlags {
    override suspend fun isEnabled(feature: AuraFeature, default: Boolean): Boolean = feature in enabled
}

/** Tracked errors, each given an id as the tracker does. */
internal class KeptErrors : ErrorTracker {
    val errors: MutableList<Throwable> = CopyOnWriteArrayList()
    override suspend fun sendError(message: String): String = "err-${errors.size}"
    override suspend fun sendError(throwable: Throwable, extras: Map<String, String>): String {
        errors += throwable
        return "err-${errors.size}"
    }
}

/**
 * Starts Koin with [features] (the MGK modules under test) and what the app gives them: the
 * device, the app config, the Aura GK client over [gk], the signed-in user with [permissions],
 * telemetry, analytics, feature flags and the error handler.
 */
internal fun startMgk(
    gk: MgkGk,
    features: List<Module>,
    permissions: List<String> = emptyList(),
    flags: Set<AuraFeature> = emptySet(),
    analytics: KeptAnalytics = KeptAnalytics(),
    database: Database? = null,
) {
    ManifestProviders.install()
    val context = ApplicationProvider.getApplicationContext<Context>()
    // A device always has its Android id; Robolectric starts without one.
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "mgk-tsd-1")
    val device: AuraDevice = AuraAndroidDevice(context)
    val environment = EnvironmentType.TEST.let { Environment(it, NetworkScope.EXTERNAL, it.defaultValues) }
    val appConfig = AppConfig("1.0", 1, BuildType.DEBUG, MutableStateFlow(environment), false, false, false, false)
    val app = module {
        single { device }
        single { appConfig }
        single(named("AuraGkHttpPublicApiClient")) { gk.client(appConfig, device) }
        // The store's printers are read through the MRM GK client (print settings).
        single(named("GkHttpPrivateApiClient")) { gk.client(appConfig, device) }
        single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
        single<Analytics> { analytics }
        single<FeatureFlags> { SwitchedFlags(flags) }
        single<ErrorTracker> { KeptErrors() }
        single<UserInfoStorage> { StoredUser(user(permissions = permissions)) }
    }
    // The in-memory database replaces the one the database module builds.
    val storage = if (database != null) listOf(databaseModule, module { single<Database> { database } }) else emptyList()
    startKoin { modules(listOf(app, errorHandlerModule) + storage + features) }
}
