/*
 * Shared fakes for the SAP feature tests. FakeBackend plugs a ktor MockEngine into an HttpClient,
 * records each request as a Sent, and answers from served files or from method-and-path-suffix
 * routes. The remaining types implement the user, store, feature flag, error tracking and
 * analytics interfaces with fixed values and ignore writes. Tests bind these into Koin. employee()
 * and store supply the signed-in user and the E123 store that the route keys in the consumables
 * test expect.
 */
package ru.x5.dalnetra.aura.sap

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

/** One request the app sent: method, path, query and body text. */
internal data class Sent(val method: HttpMethod, val path: String, val query: String, val body: String)

/**
 * A back end at the HTTP edge: [routes] answer by "METHOD path" (the first key that the request's
 * path ends with wins; an absent route answers 404), and every request is kept in [sent].
 */
internal class FakeBackend @JvmOverloads constructor(
    private val routes: Map<String, (Sent) -> Pair<HttpStatusCode, String>>,
    /** Files served by path end, as file name to content, with the name in Content-Disposition. */
    private val files: Map<String, Pair<String, ByteArray>> = emptyMap(),
) {
    /**
     * The engine handler appends to this while tests read it. CopyOnWriteArrayList lets requests()
     * iterate a snapshot without ConcurrentModificationException.
     */
    val sent = CopyOnWriteArrayList<Sent>()

    /**
     * expectSuccess makes the client throw on any non-2xx answer, including the 404 for unknown
     * routes. Every request defaults to JSON content, and unknown keys in responses are ignored
     * when decoding.
     */
    val client: HttpClient = HttpClient(MockEngine { request -> answer(request) }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    /**
     * Records the call before answering, so unanswered and failing requests also count in sent.
     * Files are checked before routes and match any method.
     */
    private suspend fun MockRequestHandleScope.answer(request: HttpRequestData): HttpResponseData {
        // The whole body is read and decoded as UTF-8 text; it is empty when nothing was sent.
        val call = Sent(
            method = request.method,
            path = request.url.encodedPath,
            query = request.url.encodedQuery,
            body = request.body.toByteArray().decodeToString(),
        )
        sent += call
        // Trailing slashes are trimmed on both sides, so a request to a/b/ matches the key a/b. A
        // matching file is answered with 200, a PDF content type and its name in
        // Content-Disposition.
        files.entries.firstOrNull { call.path.trimEnd('/').endsWith(it.key.trimEnd('/')) }?.value?.let { (name, bytes) ->
            return respond(
                bytes,
                HttpStatusCode.OK,
                headersOf(HttpHeaders.ContentDisposition to listOf("attachment; filename=\"$name\""), HttpHeaders.ContentType to listOf("application/pdf")),
            )
        }
        // Each key is split at its first space into method and path; a key with no space makes the
        // destructuring throw. The first match in map order wins, so an earlier key with the same
        // path end shadows later ones.
        val route = routes.entries.firstOrNull { (key, _) ->
            val (method, path) = key.split(' ', limit = 2)
            method == call.method.value && call.path.trimEnd('/').endsWith(path.trimEnd('/'))
        }?.value
        // With no matching route the answer is 404 with "{}", which expectSuccess turns into an
        // exception in the caller.
        val (status, body) = route?.invoke(call) ?: (HttpStatusCode.NotFound to "{}")
        // The response is labelled JSON so that ContentNegotiation decodes it.
        return respond(body, status, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }

    /**
     * Unlike routing, this compares the raw path without trimming, so pathEnd must carry any
     * trailing slash exactly as sent.
     */
    fun requests(method: HttpMethod, pathEnd: String) = sent.filter { it.method == method && it.path.endsWith(pathEnd) }
}

/**
 * Holds the given user for good: save and clear do nothing, so the flow never changes.
 */
internal class SignedInUser(user: UserInfo?) : UserInfoFlowStorage {
    override val flow: StateFlow<UserInfo?> = MutableStateFlow(user)
    override suspend fun save(userInfo: UserInfo) = Unit
    override suspend fun getOrNull() = flow.value
    override suspend fun clear() = Unit
}

/**
 * Holds the given store for good; save and clear leave the flow unchanged.
 */
internal class CurrentStore(store: StoreInfo?) : StoreInfoStorage {
    override val flow = MutableStateFlow(store)
    override suspend fun get(): StoreInfo? = flow.value
    override suspend fun clear() = Unit
    override suspend fun save(storeInfo: StoreInfo?) = Unit
}

/**
 * A feature is on exactly when it is in the set, and the default argument is ignored. Flags()
 * therefore reports every feature as off.
 */
internal class Flags(private val enabled: Set<AuraFeature> = emptySet()) : FeatureFlags {
    override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = feature in enabled
}

/**
 * Each send returns the fixed id "error-id" and records nothing.
 */
internal object NoErrorTracking : ErrorTracker {
    override suspend fun sendError(message: String) = "error-id"
    override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "error-id"
}

internal object NoAnalytics : Analytics {
    override fun sendEvent(event: AnalyticsEvent) = Unit
    override fun sendMessage(message: String) = Unit
    override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
    override fun setUserId(id: String) = Unit
}

/**
 * A user with no permissions and no departments.
 */
internal fun employee() = UserInfo(
    id = 7, username = "ivanov", employeeNumber = "100200", primaryPersonNumber = "200",
    firstName = "Ivan", lastName = "Ivanov", middleName = null, role = null, position = null, photo = null,
    permissions = emptyList(), departments = emptyList(), orangeReferralUrl = null, commercialNetwork = "TS5",
)

/**
 * sapCode E123 matches the store segment of the consumables route keys.
 */
internal val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
