/*
 * Maps nullable floats to statuses: health levels use thresholds 4 and 7, and trends use their
 * sign.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.mapper

import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus

object UiHealthStatusMapper {

    private const val HEALTH_RANGE_MIN = 4f
    private const val HEALTH_RANGE_MAX = 7f

    fun Float?.toHealthLevel(): UiHealthStatus = when {
        this == null -> UiHealthStatus.UNKNOWN
        this >= HEALTH_RANGE_MAX -> UiHealthStatus.GOOD
        // The range is half-open, so 4.0 and 6.9 are NORMAL while 7.0 is GOOD and 3.9 is BAD.
        this in HEALTH_RANGE_MIN..<HEALTH_RANGE_MAX -> UiHealthStatus.NORMAL
        this < HEALTH_RANGE_MIN -> UiHealthStatus.BAD
        else -> UiHealthStatus.UNKNOWN
    }

    fun Float?.toTrendStatus(): UiHealthStatus = when {
        this == null -> UiHealthStatus.UNKNOWN
        // A trend of 0.5 is GOOD and -0.5 is BAD.
        this > 0 -> UiHealthStatus.GOOD
        this == 0f -> UiHealthStatus.NORMAL
        this < 0 -> UiHealthStatus.BAD
        else -> UiHealthStatus.UNKNOWN
    }

}
