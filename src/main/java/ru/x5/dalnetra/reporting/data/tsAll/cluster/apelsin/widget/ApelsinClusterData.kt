/*
 * Holds one widget's cluster figures as decoded from JSON: a period label, percentage and
 * fact-versus-plan texts for week, month-to-date and year-to-date, optional detail colors and an
 * update time, with snake_case keys mapped onto the properties.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Only the color fields and updatedAt have null defaults, so their keys may be absent; the other
 * keys are required by default.
 */
@Serializable
data class ApelsinClusterData(
    val period: String?,

    @SerialName("week_pct_text")
    val weekPctText: String?,
    @SerialName("week_fact_plan_text")
    val weekText: String?,

    @SerialName("mtd_pct_text")
    val monthPctText: String?,
    @SerialName("mtd_fact_plan_text")
    val monthText: String?,

    @SerialName("ytd_pct_text")
    val yearPctText: String?,
    @SerialName("ytd_fact_plan_text")
    val yearText: String?,

    @SerialName("detail_week_pct_color")
    val detailWeekPctColor: String? = null,
    @SerialName("detail_month_pct_color")
    val detailMonthPctColor: String? = null,
    @SerialName("detail_year_pct_color")
    val detailYearPctColor: String? = null,

    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: LocalDateTime? = null
)
