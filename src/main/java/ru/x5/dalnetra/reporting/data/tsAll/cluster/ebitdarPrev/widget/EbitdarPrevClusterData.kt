/*
 * Describes a JSON payload of display strings (colours, period and update texts, formatted fact
 * and plan values, and a banner) that kotlinx.serialization decodes, mapping each snake_case key
 * to a camelCase property.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable String defaulting to null, so a key missing from the JSON decodes
 * to null instead of failing. Colours and fact or plan figures stay preformatted text, and the key
 * text_1x1 fills description.
 */
@Serializable
data class EbitdarPrevClusterData(
    @SerialName("main_color") val mainColor: String? = null,
    @SerialName("period") val period: String? = null,
    @SerialName("primary_text") val primaryText: String? = null,
    @SerialName("secondary_text") val secondaryText: String? = null,
    @SerialName("text_1x1") val description: String? = null,
    @SerialName("detail_period_text") val detailPeriodText: String? = null,
    @SerialName("detail_updated_at_text") val detailUpdatedAtText: String? = null,
    @SerialName("detail_fact_pct_color") val detailFactPctColor: String? = null,
    @SerialName("detail_plan_pct_color") val detailPlanPctColor: String? = null,
    @SerialName("fact_fmt") val factFmt: String? = null,
    @SerialName("fact_pct_fmt") val factPctFmt: String? = null,
    @SerialName("plan_fmt") val planFmt: String? = null,
    @SerialName("plan_pct_fmt") val planPctFmt: String? = null,
    @SerialName("banner") val banner: String? = null,
)
