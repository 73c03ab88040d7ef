package ru.x5.dalnetra.platform.core.applifecycle.startup

import android.os.Process
import android.os.SystemClock
import kotlin.ranges.coerceAtLeast
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Время, прошедшее со старта процесса, и признак прогрева процесса.
 */
object StartupClock {

    /**
     * Both values share the uptime clock, so the difference is elapsed time, e.g. 1500 − 1000 =
     * 500 ms; negative results become zero.
     */
    fun elapsedSinceProcessStart(): Duration =
        (SystemClock.uptimeMillis() - Process.getStartUptimeMillis())
            .toDuration(DurationUnit.MILLISECONDS)
            .coerceAtLeast(Duration.ZERO)

    /** Всегда возвращает false. */
    fun isPrewarmed(): Boolean = false
}
