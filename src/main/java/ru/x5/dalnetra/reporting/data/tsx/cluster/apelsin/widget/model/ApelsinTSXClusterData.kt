/*
 * Holds one widget payload of preformatted text and color strings, decoded from JSON with
 * kotlinx.serialization by mapping the payload's snake_case keys onto camelCase properties,
 * without computing or checking any value.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a JSON object that lacks any of these keys, even an empty
 * object, still decodes, and readers must handle null for every field.
 */
@Serializable
data class ApelsinTSXClusterData(
    @SerialName("updated_at") val updatedAt: String? = null,
    val period: String? = null,
    @SerialName("main_color") val mainColor: String? = null,
    @SerialName("week_pct_text") val weekPctText: String? = null,
    @SerialName("week_fact_plan_text") val weekFactPlanText: String? = null,
    @SerialName("mtd_pct_text") val mtdPctText: String? = null,
    @SerialName("mtd_fact_plan_text") val mtdFactPlanText: String? = null,
    @SerialName("ytd_pct_text") val ytdPctText: String? = null,
    @SerialName("ytd_fact_plan_text") val ytdFactPlanText: String? = null,
    @SerialName("detail_updated_at_text") val detailUpdatedAtText: String? = null,
    @SerialName("detail_week_pct_color") val detailWeekPctColor: String? = null,
    @SerialName("detail_month_pct_color") val detailMonthPctColor: String? = null,
    @SerialName("detail_year_pct_color") val detailYearPctColor: String? = null
)
