/*
 * Carries one weekly widget snapshot: a numeric metric with min and max values, display colors and
 * texts as strings, previous-week dynamics and an update time, all nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.fiveP.model

import kotlinx.datetime.LocalDateTime

data class FivePWidgetItem(
    val weekNum: String?,
    val metricFivePPct: Double?,
    val minValue: Double?,
    val maxValue: Double?,
    val mainColor: String?,
    val targetFivePText: String?,
    val targetFivePColor: String?,
    val dynamicValuePrevWeekPrc: String?,
    val dynamicValuePrevWeekColor: String?,
    val updatedAt: LocalDateTime?
)
