/*
 * Holds a bakery widget payload that kotlinx.serialization decodes, mapping snake_case JSON keys
 * to Kotlin properties.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a key sent as JSON null decodes without error; period has no
 * SerialName and so is read from a key named period.
 */
@Serializable
data class BakeryData(
    val period: String?,
    @SerialName("primary_text")
    val primaryText: String?,
    @SerialName("main_color")
    val mainColor: String?,
    @SerialName("annotation_text")
    val annotationText: String?,
    @SerialName("calculate_arrow_direction")
    val arrowDirection: String?,
    @SerialName("calculate_arrow_color")
    val arrowColor: String?,
    @SerialName("desc_extend_bool")
    val isDescending: Boolean?,
    @SerialName("desc_extend_bool__color")
    val isDescendingColor: String?,
    @SerialName("text_1x1")
    val description: String?,
    @SerialName("updated_at_fmt")
    val updatedAtFormated: String?,
    @SerialName("bread_rtl_txn_pct")
    val breadRtlPct: Double?,
    @SerialName("bread_turnover_pct_fmt")
    val breadTurnoverPct: String?,
)
