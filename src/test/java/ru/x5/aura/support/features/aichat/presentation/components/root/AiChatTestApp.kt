/*
 * Provides a Robolectric harness for the AI chat: a scripted HTTP backend, recording fakes for
 * analytics and deeplinks, JSON builders for agents, messages, pages and dialogs, and an app
 * object that starts Koin and opens the chat's root component. The app's constructor binds the
 * backend's client and the fakes in Koin before it creates the root component, so the chat's
 * module resolves them, and it resumes the lifecycle last. Tests then pump the main looper through
 * idleUntil and read the active child and the stack depth. They use awaitWhileIdling to run
 * suspend calls off the main thread while the looper keeps running the screens. Recorded requests
 * and events are read and written under a lock on their own list.
 */
package ru.x5.aura.support.features.aichat.presentation.components.root

import android.content.Context
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.russhwolf.settings.SharedPreferencesSettings
import com.russhwolf.settings.coroutines.toSuspendSettings
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestData
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import ru.x5.aura.support.features.aichat.aiChatModule
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkNavigation
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.aichat.AiChatRoute
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorage
import ru.x5.dalnetra.aura.common.storage.aichat.AiChatStorageImpl
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorageImpl
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorageSettings
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * The AI assistant's backend at the HTTP edge: each request is answered by the first route whose
 * method matches and whose key the path and query contain; every request is kept, with its body.
 */
internal class AiAssistantBackend {
    /**
     * One scripted answer. The body is a function, so each matching request evaluates it again,
     * and a test can return values that change between calls.
     */
    private class Route(val method: HttpMethod, val key: String, val status: HttpStatusCode, val body: () -> String)

    /**
     * Newest route first: on inserts at index 0, so a later route for the same method and an
     * overlapping key shadows an earlier one.
     */
    private val routes = mutableListOf<Route>()
    /**
     * Every request the client sent, paired with its decoded body text, in send order. It is
     * written and read only while holding a lock on this list.
     */
    val requests = mutableListOf<Pair<HttpRequestData, String>>()

    /**
     * Registering again for a key already in use overrides the old route, because firstOrNull in
     * the engine meets the new route first. For example, on(GET, "dialogs") followed by on(GET,
     * "dialogs", NotFound) makes later GETs answer 404.
     */
    fun on(method: HttpMethod, key: String, status: HttpStatusCode = HttpStatusCode.OK, body: () -> String) {
        routes.add(0, Route(method, key, status, body))
    }

    /**
     * Shorthand for a fixed body; the status stays at its default of OK.
     */
    fun on(method: HttpMethod, key: String, body: String) = on(method, key) { body }

    /**
     * The engine logs each request before routing it, so unanswered requests also show up in
     * requests and in sent.
     */
    val client = HttpClient(MockEngine { request ->
        val body = (request.body as? OutgoingContent.ByteArrayContent)?.bytes()?.decodeToString().orEmpty()
        synchronized(requests) { requests += request to body }
        // The key is matched as a substring of the encoded path plus query. A key such as
        // "dialogs" therefore also matches a path under it, and registration order decides between
        // routes.
        val route = routes.firstOrNull { it.method == request.method && request.url.encodedPathAndQuery.contains(it.key) }
        // An unmatched request gets "{}" with 404. Every answer is labelled as JSON, whatever its
        // body holds.
        respond(route?.body?.invoke() ?: "{}", route?.status ?: HttpStatusCode.NotFound,
            headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) {
        // ignoreUnknownKeys lets the client's models decode answers that carry fields they do not
        // declare.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }

    /**
     * Returns the bodies, in send order, of the requests with this method whose path and query
     * contain key, using the same substring rule as routing.
     */
    fun sent(method: HttpMethod, key: String): List<String> = synchronized(requests) {
        requests.filter { (request, _) -> request.method == method && request.url.encodedPathAndQuery.contains(key) }.map { it.second }
    }
}

/**
 * code fills both name and code. The values are spliced into the JSON unescaped, so they must not
 * contain quotes or backslashes.
 */
internal fun agent(id: String, code: String) = """{"id":"$id","name":"$code","description":"","code":"$code"}"""

/**
 * Builds a message in dialog d1. rating is inserted as raw JSON: the default "null" becomes a JSON
 * null, and a string rating must be passed already quoted.
 */
internal fun message(id: String, type: String, content: String, status: String = "PROCESSED", rating: String = "null") =
    """{"id":"$id","dialogId":"d1","agentId":"i1","content":"$content","contentType":"TEXT","isObscene":false,
       "status":"$status","messageType":"$type","rating":$rating}"""

/**
 * Wraps the messages as page 1 of size 30, with total equal to the number of messages; page(a, b)
 * reports total 2.
 */
internal fun page(vararg messages: String) =
    """{"response":[${messages.joinToString(",")}],"meta":{"pagination":{"page":1,"pageSize":30,"total":${messages.size}}}}"""

/**
 * createdAt is fixed, so every dialog built here carries the same timestamp.
 */
internal fun dialog(id: String, title: String, state: String = "ACTIVE") =
    """{"id":"$id","agentId":"r1","title":"$title","state":"$state","createdAt":"2026-12-01T10:00:00Z"}"""

/** A dialog as the dialog endpoints answer it. */
internal fun dialogAnswer(id: String, title: String) = """{"response":${dialog(id, title)},"meta":null}"""

/** What the screens send to analytics. */
internal class RecordedAnalytics : Analytics {
    /**
     * Only event names are kept, in send order; the other Analytics calls are ignored.
     */
    val events = mutableListOf<String>()
    @Deprecated("Этот метод будет удалён в будущем, используйте sendEvent для отправки событий")
    override fun sendMessage(message: String) = Unit
    override fun sendEvent(event: AnalyticsEvent) { synchronized(events) { events += event.name } }
    override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
    override fun setUserId(id: String) = Unit
}

/** Deeplinks that the chat hands to the host. */
internal class RecordedDeeplinks : DeeplinkNavigation {
    /**
     * Requests are kept in call order.
     */
    val opened = mutableListOf<DeeplinkRequest>()
    override fun navigateToDeeplink(request: DeeplinkRequest) { opened += request }
}

/**
 * The AI chat as the app starts it: Koin with the chat's module (AIChatDI) and what the host gives
 * it (the Una HTTP client, storages, analytics, feature flags, deeplinks), and the chat's root
 * component opened on [route] in a resumed lifecycle.
 */
internal class AiChatTestApp(route: AiChatRoute, val backend: AiAssistantBackend, ttsEnabled: Boolean = false) {
    val analytics = RecordedAnalytics()
    val deeplinks = RecordedDeeplinks()
    /**
     * Raised only by the root component's close callback; tests read it.
     */
    var left = false
        private set

    /**
     * Each name maps to its own shared-preferences file in the Robolectric application, wrapped as
     * suspend settings. Within a test, the same name reaches the same stored data.
     */
    private fun prefs(name: String) = SharedPreferencesSettings(
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)).toSuspendSettings()

    /**
     * Exposed so tests can seed or inspect tokens. The same instance is bound in Koin below, so
     * the chat reads what the test writes.
     */
    val tokens: TokensStorage = TokensStorageSettings(prefs("tokens"))

    val root: AiChatRootComponent

    init {
        ManifestProviders.install()
        // startKoin sets up the global Koin context. Only one app can be built until Koin is
        // stopped; a second startKoin throws.
        startKoin {
            modules(
                module {
                    // The chat's module receives the mock backend's client under this qualifier.
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<AiChatStorage> { AiChatStorageImpl(prefs("ai_chat_storage")) }
                    single<FileProvider> { FileProviderPlatform() }
                    single<SelectedOrgUnitStorage> { SelectedOrgUnitStorageImpl(prefs("org_unit")) }
                    single<TokensStorage> { tokens }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<Analytics> { analytics }
                    single<DeeplinkNavigation> { deeplinks }
                    single<FeatureFlags> {
                        object : FeatureFlags {
                            /**
                             * Every feature answers ttsEnabled, ignoring both the feature and the
                             * default.
                             */
                            override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = ttsEnabled
                        }
                    }
                },
                aiChatModule,
            )
        }
        // The component is created before resume, so it goes through its whole create, start and
        // resume sequence.
        val lifecycle = LifecycleRegistry()
        // The trailing lambda is the close callback; all it does is raise left.
        root = DefaultAiChatRootComponent(DefaultComponentContext(lifecycle), route) { left = true }
        lifecycle.resume()
    }

    val active: AiChatRootComponent.Child get() = root.stack.value.active.instance

    /**
     * Equals 1 when only the first screen is open.
     */
    val depth: Int get() = root.stack.value.items.size

    /**
     * inline with a reified T is what lets `is T` check the type at runtime. The main looper is
     * idled until the top screen has type T, so the cast that follows matches what was checked.
     */
    inline fun <reified T : AiChatRootComponent.Child> screen(): T {
        idleUntil { active is T }
        return active as T
    }
}

/** What [block] gives, waited for off the main thread while the main looper runs the screens. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal fun <T> awaitWhileIdling(block: suspend () -> T): T {
    // Runs block on the Default dispatcher in a new scope, which keeps the main thread free to be
    // idled.
    val result = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).async { block() }
    idleUntil { result.isCompleted }
    // getCompleted rethrows the exception if block failed, so the failure surfaces in the calling
    // test.
    return result.getCompleted()
}
