/*
 * Holds the fish production widget data decoded from JSON with kotlinx.serialization, mapping wire
 * keys onto Kotlin properties and reading updated_at through InstantAsLocalDateTimeSerializer into
 * a LocalDateTime.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.response

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property is nullable and defaults to null, so a payload that omits any key still decodes.
 * Property names differ from the JSON keys; completePlanPct, for example, is read from
 * "primary_text". Renaming a property leaves the wire format unchanged, but editing a SerialName
 * changes which key is read.
 */
@Serializable
data class FishDataResponse(
    @SerialName("primary_text") val completePlanPct: String? = null,
    @SerialName("main_color") val mainColor: String? = null,
    @SerialName("secondary_text") val completePlanRubText: String? = null,
    @SerialName("annotation_1x2_text") val completePlanWeightedPct: String? = null,
    @SerialName("annotation_1x3_text") val completePlanWeightedKgText: String? = null,
    @SerialName("annotation_1x3_summary_text") val annotation1x3SummaryText: String? = null,
    @SerialName("secondary_summary_text") val secondarySummaryText: String? = null,
    @SerialName("rtl_txn_pct_fmt") val rtlTxnPctFmt: String? = null,
    @SerialName("turnover_pct_fmt") val turnoverPctFmt: String? = null,
    @SerialName("updated_at_fmt") val updatedAtFmt: String? = null,
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: LocalDateTime? = null
)
