/*
 * Builds an Android Unleash client from an UnleashConfiguration and an initial context, and
 * evaluates feature toggles through it from coroutines. init() creates and starts the client and
 * stores it in the shared unleash field, which isEnabled() and updateContext() then read.
 * isEnabled() suspends in withReadyUnleash() until the client is ready or a fetch fails, then may
 * swap the client context before asking for the toggle. Custom headers from the configuration go
 * to the HTTP client as an OkHttp interceptor.
 */
package ru.x5.dalnetra.core.unleash

import android.content.Context
import co.touchlab.kermit.Logger
import io.getunleash.android.DefaultUnleash
import io.getunleash.android.Unleash
import io.getunleash.android.UnleashConfig
import io.getunleash.android.data.UnleashContext as AndroidLibUnleashContext
import io.getunleash.android.events.HeartbeatEvent
import io.getunleash.android.events.UnleashFetcherHeartbeatListener
import io.getunleash.android.events.UnleashReadyListener
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient

/**
 * Wraps the Android Unleash client. init() must run before isEnabled(), which otherwise throws
 * unless a fallback is given,
 * and before updateContext(), which otherwise does nothing.
 */
public class KMPUnleash(
    private val config: UnleashConfiguration,
    private val initialContext: UnleashContext,
) {
    /**
     * Null until init() runs; withReadyUnleash() turns null into an IllegalStateException, and
     * updateContext() returns early.
     */
    private var unleash: Unleash? = null
    internal val logger = Logger.withTag(TAG)

    public fun init(platformContext: Any? = null, onReady: (() -> Unit)? = null) {
        // A call without an argument fails here with IllegalArgumentException.
        require(platformContext != null) { "'platformContext' is null" }

        // Any non-Context value is rejected, and the message names its runtime class.
        val context = when (platformContext) {
            is Context -> platformContext
            else -> throw IllegalArgumentException("'platformContext' must be Android Context, but actual type is ${platformContext::class.qualifiedName}")
        }

        // Each call to init() builds a new client and overwrites the field.
        this.unleash = DefaultUnleash(
            context = context,
            unleashConfig = UnleashConfig.Builder(
                appName = config.appName,
                unleashUrl = config.unleashUrl,
                clientKey = config.apiKey,
            ).httpClient(
                createHttpClient(config.customHeaders)
            ).build()
        )

        val initAndroidLibContext = AndroidLibUnleashContext.newBuilder().apply {
            // Unlike isEnabled(), which passes null ids through as null, this path maps them to
            // empty strings.
            userId(initialContext.userId ?: "")
            sessionId(initialContext.sessionId ?: "")

            initialContext.properties.forEach { (key, value) ->
                addProperty(key, value)
            }
        }.build()

        // The context is set before start(), so it is already in place when the client begins.
        unleash?.setContext(initAndroidLibContext)
        unleash?.start(
            listOf(object : UnleashReadyListener {
                // Forwards the library's ready signal to the caller's callback; if onReady is
                // null, nothing is invoked.
                override fun onReady() {
                    onReady?.invoke()
                }
            })
        )
    }

    public suspend fun isEnabled(
        key: String,
        fallback: Boolean? = null,
        context: UnleashContext? = null,
    ): Boolean {
        // Only IllegalStateException, which withReadyUnleash() raises both before init() and on a
        // fetch error, maps to the fallback; cancellation is rethrown. Example: isEnabled("x",
        // fallback = false) before init() returns false, while isEnabled("x") throws.
        val unleash = try {
            withReadyUnleash()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalStateException) {
            return fallback ?: throw e
        }
        // Always built, but only applied when a context is passed; a null properties map becomes
        // empty.
        val newContext = AndroidLibUnleashContext(
            userId = context?.userId,
            sessionId = context?.sessionId,
            properties = context?.properties ?: emptyMap(),
        )
        // A context argument replaces the client context; without one, the context set last by
        // init() or updateContext() stays.
        if (context != null) unleash.setContext(newContext)

        return unleash.isEnabled(key)
    }

    /**
     * Resumes at once if the client is ready and fails at once if init() has not run; otherwise it
     * waits until a listener reports ready or a fetch error.
     */
    private suspend fun withReadyUnleash(): Unleash {
        return suspendCancellableCoroutine { cont ->
            val unleash = unleash
            if (unleash == null) {
                cont.resumeWithException(
                    IllegalStateException("Unleash not initialized. Call init() first.")
                )
                return@suspendCancellableCoroutine
            }

            if (unleash.isReady()) {
                cont.resume(unleash)
                return@suspendCancellableCoroutine
            }

            // lateinit lets the heartbeat listener's error branch reach the ready listener
            // declared after it, so either outcome removes both listeners.
            lateinit var readyListener: UnleashReadyListener
            val heartbeatListener = object : UnleashFetcherHeartbeatListener {
                override fun togglesChecked() { logger.d { "Unleash toggles checked (304 Not Modified)" } }
                override fun togglesUpdated() { logger.d { "Unleash toggles updated" } }
                override fun onError(event: HeartbeatEvent) {
                    logger.e { "Unleash fetch error: ${event.message}" }
                    unleash.removeUnleashEventListener(this)
                    unleash.removeUnleashEventListener(readyListener)
                    // isActive prevents a second resume when cancellation or the other listener
                    // has already completed the continuation.
                    if (cont.isActive) {
                        cont.resumeWithException(IllegalStateException(event.message))
                    }
                }
            }
            readyListener = object : UnleashReadyListener {
                override fun onReady() {
                    unleash.removeUnleashEventListener(heartbeatListener)
                    unleash.removeUnleashEventListener(this)
                    if (cont.isActive) {
                        cont.resume(unleash)
                    }
                }
            }

            unleash.addUnleashEventListener(heartbeatListener)
            unleash.addUnleashEventListener(readyListener)
            // On cancellation both listeners are detached, so they do not outlive the waiting
            // coroutine.
            cont.invokeOnCancellation {
                unleash.removeUnleashEventListener(heartbeatListener)
                unleash.removeUnleashEventListener(readyListener)
            }

            try {
                // Calls start() on the existing client; its outcome arrives through the listeners
                // registered above.
                unleash.start()
            } catch (e: CancellationException) {
                unleash.removeUnleashEventListener(heartbeatListener)
                unleash.removeUnleashEventListener(readyListener)
                throw e
            } catch (e: Exception) {
                unleash.removeUnleashEventListener(heartbeatListener)
                unleash.removeUnleashEventListener(readyListener)
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
        }
    }

    public fun updateContext(context: UnleashContext) {
        // Before init() the update is dropped, not stored for later.
        val unleash = unleash ?: return

        val newContext = AndroidLibUnleashContext.newBuilder().apply {
            userId(context.userId ?: "")
            sessionId(context.sessionId ?: "")

            context.properties.forEach { (key, value) ->
                addProperty(key, value)
            }
        }.build()

        // Replaces the whole client context; later isEnabled() calls without a context use it.
        unleash.setContext(newContext)
    }

    private fun createHttpClient(customHeaders: Map<String, String>?): OkHttpClient {
        // A null or empty header map gets a plain OkHttpClient; otherwise the client is built with
        // CustomHeadersInterceptor holding the map.
        return if (!customHeaders.isNullOrEmpty()) {
            OkHttpClient.Builder()
                .addInterceptor(CustomHeadersInterceptor(customHeaders))
                .build()
        } else {
            OkHttpClient()
        }
    }

    public companion object {
        /**
         * Tag for every message this class logs.
         */
        public const val TAG: String = "UNLEASH_KMP_ANDROID_LOG"
    }
}
