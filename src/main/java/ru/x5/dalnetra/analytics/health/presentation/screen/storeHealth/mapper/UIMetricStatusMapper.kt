/*
 * Maps nullable floats to UiHealthStatus, classifying absolute scores against a fixed band and
 * trends by their sign.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper

import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus.BAD
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus.GOOD
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus.NORMAL
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus.UNKNOWN

object UIMetricStatusMapper {

    private const val HEALTH_RANGE_MIN = 5f
    private const val HEALTH_RANGE_MAX = 7f

    /**
     * For example, 7 gives GOOD, 5 gives NORMAL and 4.9 gives BAD. NaN fails all three comparisons
     * and falls through to UNKNOWN.
     */
    fun toMetricHealthLevel(value: Float?): UiHealthStatus {
        return when {
            value == null -> UNKNOWN
            value >= HEALTH_RANGE_MAX -> GOOD
            value in HEALTH_RANGE_MIN..<HEALTH_RANGE_MAX -> NORMAL
            value < HEALTH_RANGE_MIN -> BAD
            else -> UNKNOWN
        }
    }

    /**
     * isInversion swaps GOOD and BAD, and zero stays NORMAL either way. NaN returns UNKNOWN. The
     * mappers in this package never pass isInversion, so the default applies there.
     */
    fun toMetricTrendStatus(value: Float?, isInversion: Boolean = false): UiHealthStatus {
        return when {
            value == null -> UNKNOWN
            value > 0f -> if (isInversion) BAD else GOOD
            value == 0f -> NORMAL
            value < 0f -> if (isInversion) GOOD else BAD
            else -> UNKNOWN
        }
    }
}
