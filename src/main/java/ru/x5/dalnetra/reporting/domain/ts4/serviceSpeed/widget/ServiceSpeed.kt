/*
 * Holds one service-speed reading; only periodDate must be passed, and every other field defaults
 * to null.
 */
package ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget

import kotlinx.datetime.LocalDateTime

data class ServiceSpeed(
    val periodDate: LocalDateTime?,
    val metricDate: String? = null,
    val scanSpeed: Double? = null,
    val scanSpeedPct: Double? = null,
    val scanSpeedPlan: Double? = null,
)
