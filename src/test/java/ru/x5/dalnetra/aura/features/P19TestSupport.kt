package ru.x5.dalnetra.aura.features

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

/**
 * A back end as the app's JSON clients reach it: each "METHOD path" (or "METHOD path?name=value") answers what [answer] gave it
 * (a path with no answer fails with 404), and every request is kept in [asked] with its body.
 */
internal class Backend {
    val asked: MutableList<Pair<String, String>> = CopyOnWriteArrayList()
    private val answers = ConcurrentHashMap<String, Pair<HttpStatusCode, String>>()

    fun answer(method: HttpMethod, path: String, json: String, status: HttpStatusCode = HttpStatusCode.OK) {
        answers["${method.value} $path"] = status to json
    }

    fun askedFor(method: HttpMethod, path: String): List<String> = asked.filter { it.first == "${method.value} $path" }.map { it.second }

    val client: HttpClient = HttpClient(MockEngine { request ->
        val key = "${request.method.value} ${request.url.encodedPath}"
        asked += key to request.body.toByteArray().decodeToString()
        // An answer given for "path?name=value&..." wins over the plain path when the request carries those parameters.
        val withQuery = answers.keys.firstOrNull { k ->
            k.startsWith("$key?") && k.substringAfter('?').split('&').all { request.url.parameters[it.substringBefore('=')] == it.substringAfter('=') }
        }
        val (status, body) = answers[withQuery ?: key] ?: return@MockEngine respond("", HttpStatusCode.NotFound)
        respond(body, status, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }
}

/** Analytics that sends nothing. */
internal object NoAnalytics : Analytics {
    @Deprecated("")
    override fun sendMessage(message: String) = Unit
    override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
    override fun sendEvent(event: AnalyticsEvent) = Unit
    override fun setUserId(id: String) = Unit
}

/** Feature flags with the [enabled] ones on and every other at its default. */
internal class Flags(private val enabled: Set<AuraFeature> = emptySet()) : FeatureFlags {
    override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = feature in enabled || default
}

/** Error tracking that keeps the errors it was sent. */
internal class KeptErrors : ErrorTracker {
    val errors: MutableList<Throwable> = CopyOnWriteArrayList()
    override suspend fun sendError(message: String) = "err-${errors.size}"
    override suspend fun sendError(throwable: Throwable, extras: Map<String, String>): String {
        errors += throwable
        return "err-${errors.size}"
    }
}

/** The signed-in user as the app's user-info flow holds it. */
internal class SignedIn(user: UserInfo?) : UserInfoFlowStorage {
    override val flow: StateFlow<UserInfo?> = MutableStateFlow(user)
    override suspend fun save(userInfo: UserInfo) = Unit
    override suspend fun getOrNull() = flow.value
    override suspend fun clear() = Unit
}
