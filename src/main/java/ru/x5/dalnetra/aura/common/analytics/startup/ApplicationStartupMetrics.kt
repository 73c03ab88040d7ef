/*
 * Holds one finished startup measurement: two elapsed durations plus the wall-clock start time.
 */
package ru.x5.dalnetra.aura.common.analytics.startup

import kotlin.time.Duration
import kotlin.time.Instant

data class ApplicationStartupMetrics(
    val timeToInitialDisplay: Duration,
    val timeToFullDisplay: Duration,
    val startTime: Instant
)
