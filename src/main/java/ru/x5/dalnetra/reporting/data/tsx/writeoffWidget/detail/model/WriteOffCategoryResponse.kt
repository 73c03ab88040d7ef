/*
 * Holds one category's write-off figures decoded from JSON: whole-number counts for yesterday,
 * this week, last week and this month, each with a percentage, plus further monthly percentages
 * and a monthly loss norm.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a key that is missing or explicitly null
 * decodes to null. The category name comes from the "ui2" key.
 */
@Serializable
data class WriteOffCategoryResponse(
    @SerialName("ui2") val nameCategory: String? = null,
    @SerialName("yesterday") val yesterday: Int? = null,
    @SerialName("yesterday_percent") val yesterdayPercent: Double? = null,
    @SerialName("week") val week: Int? = null,
    @SerialName("week_percent") val weekPercent: Double? = null,
    @SerialName("last_week") val lastWeek: Int? = null,
    @SerialName("last_week_percent") val lastWeekPercent: Double? = null,
    @SerialName("month") val month: Int? = null,
    @SerialName("month_percent") val monthPercent: Double? = null,
    @SerialName("month_ui_percent") val monthUiPercent: Double? = null,
    @SerialName("losses_norm_cur_month") val lossesNormCurMonth: Double? = null
)
