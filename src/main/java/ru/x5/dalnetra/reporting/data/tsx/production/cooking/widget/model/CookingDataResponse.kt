/*
 * Holds one cooking-widget payload decoded by kotlinx.serialization from keys such as primary_text
 * and annotation_1x3_text. Every property defaults to null, so an absent key decodes to null
 * instead of failing. The one typed field, updated_at, goes through
 * InstantAsLocalDateTimeSerializer into a LocalDateTime.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * The JSON mapping depends only on each SerialName, not on the Kotlin name. For example,
 * completePlanPct reads primary_text. Renaming a property keeps decoding intact, but editing a
 * SerialName changes which key fills it.
 */
@Serializable
data class CookingDataResponse(
    @SerialName("primary_text") val completePlanPct: String? = null,
    @SerialName("main_color") val mainColor: String? = null,
    @SerialName("secondary_text") val completePlanRubText: String? = null,
    @SerialName("annotation_1x2_text") val completePlanWeightedPct: String? = null,
    @SerialName("annotation_1x3_text") val completePlanWeightedKgText: String? = null,
    @SerialName("annotation_1x3_summary_text") val annotation1x3SummaryText: String? = null,
    @SerialName("secondary_summary_text") val secondarySummaryText: String? = null,
    @SerialName("annotation_2x3_text") val annotation2x3Text: String? = null,
    @SerialName("annotation_2x3_summary_text") val annotation2x3SummaryText: String? = null,
    @SerialName("annotation_2x2_text") val annotation2x2Text: String? = null,
    @SerialName("rtl_txn_pct_fmt") val rtlTxnPctFmt: String? = null,
    @SerialName("turnover_pct_fmt") val turnoverPctFmt: String? = null,
    @SerialName("updated_at_fmt") val updatedAtFmt: String? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
)
