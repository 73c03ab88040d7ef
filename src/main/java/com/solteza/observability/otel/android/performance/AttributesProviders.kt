package com.solteza.observability.otel.android.performance

import android.util.Log
import com.solteza.observability.core.health.CodeSource
import com.solteza.observability.core.health.EventSeverity
import com.solteza.observability.core.health.HealthEvent
import com.solteza.observability.core.health.HealthEventName
import com.solteza.observability.core.health.HealthTracker
import com.solteza.observability.core.health.LocationContext
import com.solteza.observability.core.performance.AttributesProvider
import java.util.concurrent.ConcurrentHashMap

private const val TAG = "OTelAttributes"
/**
 * Shared cap for both sets: once 32 distinct keys are stored, further new errors are neither
 * logged nor published.
 */
private const val REPORTED_ERRORS_LIMIT = 32

/**
 * One stable diagnostic per swallowed error, per process. Kept separate from [reportedErrors]
 * so that even when a self-monitor is wired the very first time we see an error, Logcat still
 * receives the cause.
 */
private val loggedErrors: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

/**
 * Rate-limit set for self-monitor publication. Bounded by [REPORTED_ERRORS_LIMIT] so a
 * flapping provider cannot turn the SDK's own safety net into unbounded telemetry.
 */
private val reportedErrors: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

/**
 * Resolves [attributesProviders] and every provider returned by [lazyAttributesProviders] and
 * forwards their attributes to [setAttribute].
 *
 * Each provider runs in isolation — exceptions thrown by a single provider are swallowed so
 * that one misbehaving provider cannot break the caller. Every swallowed error writes one
 * stable `Log.w` line on first occurrence; when [selfMonitor] is non-null, the same first
 * occurrence is also published as a `SDK_INTERNAL_ERROR` self-monitor event.
 */
internal fun applyProvidersAttributes(
    attributesProviders: List<AttributesProvider>,
    lazyAttributesProviders: List<Lazy<AttributesProvider>>,
    selfMonitor: HealthTracker? = null,
    setAttribute: (String, Any) -> Unit
) {
    // Eager providers run before lazy ones. With the same key, a later setAttribute call wins, so
    // lazy provider values override eager ones.
    attributesProviders.forEach {
        it.applyTo(selfMonitor, setAttribute)
    }

    // The message uses the index because no instance exists to name. Repeated failures at the same
    // index share one key and stay silent after the first.
    lazyAttributesProviders.forEachIndexed { index, lazyProvider ->
        runCatching { lazyProvider.value }
            .onFailure { reportSwallowed("lazy AttributesProvider[$index] initialization failed", it, selfMonitor) }
            .getOrNull()
            ?.applyTo(selfMonitor, setAttribute)
    }
}

private fun AttributesProvider.applyTo(
    selfMonitor: HealthTracker?,
    setAttribute: (String, Any) -> Unit
) {
    // Keyed by class, so two instances of one provider class that fail with the same exception
    // type share a single log line and event.
    val providerName = this::class.java.name
    // A throwing getter contributes no attributes at all; the other providers still apply theirs.
    runCatching { attributes }
        .onFailure { reportSwallowed("AttributesProvider.getAttributes failed: $providerName", it, selfMonitor) }
        .getOrDefault(emptyMap())
        .forEach { setAttribute(it.key, it.value) }
}

/**
 * Returns an `onError` callback that delegates to the same rate-limited [reportSwallowed]
 * path used internally — it writes Logcat on first occurrence and publishes a self-monitor
 * event through [selfMonitor].
 */
internal fun selfMonitorOnError(
    selfMonitor: HealthTracker,
    providerName: String
): (Throwable) -> Unit = { error ->
    reportSwallowed("AttributesProvider failed: $providerName", error, selfMonitor)
}

/**
 * Rate-limits what happens on the first **and only** occurrence per process for a given
 * diagnostic message:
 *  - writes one stable Logcat line, and
 *  - when [selfMonitor] is non-null, publishes one `SDK_INTERNAL_ERROR` self-monitor event.
 *
 * The two paths are independent. Logcat is bounded by [loggedErrors]; the tracker publication
 * is bounded by [reportedErrors], which is keyed identically — so a flapping provider produces
 * at most one log line and one tracker event per process, and each set holds at most
 * [REPORTED_ERRORS_LIMIT] keys. Subsequent failures stay silent.
 *
 * Logcat uses `Log.w` (warning), not `Log.e` (error). The [HealthEvent]'s own severity
 * (`ERROR`) carries the actionability signal for trackers that ingest the event.
 */
internal fun reportSwallowed(message: String, error: Throwable, selfMonitor: HealthTracker?) {
    // Only the exception type is in the key, not its message, so varying messages collapse into
    // one entry. Example: "AttributesProvider.getAttributes failed:
    // com.a.Foo:java.lang.IllegalStateException".
    val key = "$message:${error::class.java.name}"
    if (loggedErrors.size < REPORTED_ERRORS_LIMIT && loggedErrors.add(key)) {
        logSwallowed(message, error)
    }
    // Logcat has already been handled. Returning before touching reportedErrors means a later call
    // that passes a tracker can still publish this key.
    if (selfMonitor == null) return
    if (reportedErrors.size >= REPORTED_ERRORS_LIMIT) return
    // add returns false if the key is already present, so only the first caller publishes.
    if (!reportedErrors.add(key)) return
    // A failing tracker is only logged, never routed back through reportSwallowed, so it cannot
    // recurse into itself.
    runCatching {
        selfMonitor.recordEvent(
            HealthEvent(
                name = HealthEventName.SDK_INTERNAL_ERROR,
                severity = EventSeverity.ERROR,
                location = LocationContext.codeSource(CodeSource.OBSERVABILITY_SDK),
                message = message,
                exception = error
            )
        )
    }.onFailure { logSwallowed("selfMonitor.recordEvent failed", it) }
}

/**
 * `Log.w` can throw when the android.jar stub is reached on a pure JVM, so the call is wrapped
 * in [runCatching] to keep the safety net from becoming a crash itself.
 */
private fun logSwallowed(message: String, error: Throwable) {
    runCatching { Log.w(TAG, message, error) }
}

/** Test-only seam: clears the rate-limit state so first-occurrence behaviour can be asserted. */
internal fun resetReportedProviderErrorsForTest() {
    // Both sets are cleared so the Logcat and tracker first-occurrence paths reset together.
    loggedErrors.clear()
    reportedErrors.clear()
}
