/*
 * Gives wall-clock-like milliseconds anchored once at startup and advanced by the monotonic boot
 * clock.
 */
package com.solteza.observability.otel.android

import android.os.SystemClock
import com.solteza.observability.core.performance.ConsistentTiming
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object ConsistentTimingImpl : ConsistentTiming {
    /**
     * Computed once, so later changes to the system clock do not shift nowMillis.
     */
    private val BOOT_TIME_MILLIS = System.currentTimeMillis() - SystemClock.elapsedRealtime()

    override fun nowMillis(): Long = BOOT_TIME_MILLIS + SystemClock.elapsedRealtime()

    fun formattedNowMillis(): String {
        val sdf = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
        return sdf.format(Date(nowMillis()))
    }
}
