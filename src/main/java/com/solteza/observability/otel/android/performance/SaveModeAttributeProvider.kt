package com.solteza.observability.otel.android.performance

import android.content.Context
import android.os.PowerManager
import android.os.SystemClock
import com.solteza.observability.core.performance.AttributesProvider
import com.solteza.observability.core.performance.SpanAttribute

/**
 * Provides whether the device's battery saver mode is enabled as a span attribute.
 *
 * Caches the result for [SAVE_MODE_CACHE_INTERVAL_MS] to avoid querying the
 * system service on every call.
 */
class SaveModeAttributeProvider(private val context: Context) : AttributesProvider {

    /**
     * Both fields are read and written from any calling thread. They are updated separately, so
     * two callers may both refresh at once, which only repeats the query.
     */
    @Volatile
    private var cachedValue: Boolean? = null

    @Volatile
    private var lastCheckTime: Long = 0L

    /**
     * Returns the current battery saver mode state, refreshing the cache if stale.
     */
    override val attributes: Map<String, Any> get() =
        mapOf(SpanAttribute.Device.Battery.SaveMode.name to isSaveMode())

    /**
     * elapsedRealtime is monotonic, so wall-clock changes don't affect expiry. A check at
     * 1,000,000 ms is reused until 1,300,000 ms.
     */
    private fun isSaveMode(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val cached = cachedValue

        if (cached == null || now - lastCheckTime >= SAVE_MODE_CACHE_INTERVAL_MS) {
            // If the service is unavailable, false is reported and cached for the full interval.
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            cachedValue = powerManager?.isPowerSaveMode ?: false
            lastCheckTime = now
        }

        return cachedValue ?: false
    }

    private companion object {
        /** Cache the isPowerSaveMode result to avoid unnecessary hits to the system service. */
        const val SAVE_MODE_CACHE_INTERVAL_MS: Long = 5 * 60 * 1000L
    }
}
