// Stand-in for the Unleash Android SDK (no registry serves io.getunleash.android): a client of the Unleash frontend API over OkHttp.
package io.getunleash.android

import android.content.Context
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.events.HeartbeatEvent
import io.getunleash.android.events.UnleashFetcherHeartbeatListener
import io.getunleash.android.events.UnleashListener
import io.getunleash.android.events.UnleashReadyListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

interface Unleash {
    fun isEnabled(toggleName: String, defaultValue: Boolean = false): Boolean
    fun setContext(context: UnleashContext)
    fun start(eventListeners: List<UnleashListener> = emptyList())
    fun isReady(): Boolean
    fun addUnleashEventListener(listener: UnleashListener)
    fun removeUnleashEventListener(listener: UnleashListener)
}

class UnleashConfig private constructor(
    val appName: String,
    val proxyUrl: String,
    val clientKey: String,
    val httpClient: OkHttpClient,
    val refreshIntervalSeconds: Long,
) {
    class Builder(private val appName: String, private val unleashUrl: String, private val clientKey: String) {
        private var client: OkHttpClient? = null
        private var refreshIntervalSeconds = 60L

        fun httpClient(client: OkHttpClient) = apply { this.client = client }
        fun refreshIntervalSeconds(seconds: Long) = apply { refreshIntervalSeconds = seconds }
        fun build() = UnleashConfig(appName, unleashUrl, clientKey, client ?: OkHttpClient(), refreshIntervalSeconds)
    }
}

/**
 * Fetches the enabled toggles for the current context from the frontend API (GET on the URL with
 * the client key as Authorization), then again every refresh interval and after each context
 * change; an answer of 304 keeps the toggles it has.
 */
class DefaultUnleash(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val unleashConfig: UnleashConfig,
) : Unleash {
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "unleash-fetcher").apply { isDaemon = true } }
    private val listeners = CopyOnWriteArrayList<UnleashListener>()
    @Volatile private var toggles: Map<String, Boolean> = emptyMap()
    @Volatile private var ready = false
    @Volatile private var context = UnleashContext()
    @Volatile private var etag: String? = null
    private var polling: ScheduledFuture<*>? = null

    override fun isEnabled(toggleName: String, defaultValue: Boolean): Boolean = toggles[toggleName] ?: defaultValue

    override fun setContext(context: UnleashContext) {
        this.context = context
        etag = null
        if (polling != null) executor.execute(::fetch)
    }

    @Synchronized
    override fun start(eventListeners: List<UnleashListener>) {
        listeners.addAll(eventListeners)
        if (polling != null) return
        polling = executor.scheduleWithFixedDelay(::fetch, 0, unleashConfig.refreshIntervalSeconds, TimeUnit.SECONDS)
    }

    override fun isReady(): Boolean = ready

    override fun addUnleashEventListener(listener: UnleashListener) {
        listeners.add(listener)
    }

    override fun removeUnleashEventListener(listener: UnleashListener) {
        listeners.remove(listener)
    }

    private fun url(): String = unleashConfig.proxyUrl.toHttpUrl().newBuilder().apply {
        addQueryParameter("appName", unleashConfig.appName)
        context.userId?.let { addQueryParameter("userId", it) }
        context.sessionId?.let { addQueryParameter("sessionId", it) }
        context.properties.forEach { (key, value) -> addQueryParameter("properties[$key]", value) }
    }.build().toString()

    /**
     * Only toggles are fetched here and no usage metrics are ever posted, whereas the Unleash
     * Android SDK by default also sends metrics of toggle checks to the API.
     */
    private fun fetch() {
        try {
            val request = Request.Builder().url(url()).header("Authorization", unleashConfig.clientKey).apply {
                etag?.let { header("If-None-Match", it) }
            }.build()
            unleashConfig.httpClient.newCall(request).execute().use { response ->
                when {
                    response.code == 304 -> listeners.heartbeat { it.togglesChecked() }
                    response.isSuccessful -> {
                        val body = Json.parseToJsonElement(response.body.string()).jsonObject
                        toggles = body["toggles"]?.jsonArray.orEmpty().associate { toggle ->
                            val item = toggle.jsonObject
                            item.getValue("name").jsonPrimitive.content to (item["enabled"]?.jsonPrimitive?.boolean ?: false)
                        }
                        etag = response.header("ETag")
                        listeners.heartbeat { it.togglesUpdated() }
                    }
                    else -> {
                        listeners.heartbeat { it.onError(HeartbeatEvent("Unleash answered ${response.code}")) }
                        return
                    }
                }
            }
            if (!ready) {
                ready = true
                listeners.filterIsInstance<UnleashReadyListener>().forEach { it.onReady() }
            }
        } catch (e: Exception) {
            listeners.heartbeat { it.onError(HeartbeatEvent(e.message ?: e.toString())) }
        }
    }

    private inline fun List<UnleashListener>.heartbeat(block: (UnleashFetcherHeartbeatListener) -> Unit) =
        filterIsInstance<UnleashFetcherHeartbeatListener>().forEach(block)
}
