/*
 * Holds write-off totals decoded from JSON by kotlinx.serialization, with each snake_case key
 * mapped to a property. Every field defaults to null, so a response missing any key still decodes.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sums are read as whole numbers and percents as Double, and an explicit JSON null also gives
 * null.
 */
@Serializable
data class WriteOffTotalResponse(
    @SerialName("yesterday_sum") val yesterdaySum: Int? = null,
    @SerialName("yesterday_percent") val yesterdayPercent: Double? = null,
    @SerialName("week_sum") val weekSum: Int? = null,
    @SerialName("week_percent") val weekPercent: Double? = null,
    @SerialName("last_week_sum") val lastWeekSum: Int? = null,
    @SerialName("last_week_percent") val lastWeekPercent: Double? = null,
    @SerialName("month_sum") val monthSum: Int? = null,
    @SerialName("month_percent") val monthPercent: Double? = null,
    @SerialName("month_ui_percent") val monthUiPercent: Double? = null,
    @SerialName("losses_norm_cur_month") val lossesNormCurMonth: Double? = null
)
