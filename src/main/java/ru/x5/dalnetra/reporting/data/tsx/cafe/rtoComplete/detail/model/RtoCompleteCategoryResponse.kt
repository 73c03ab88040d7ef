/*
 * Holds one decoded JSON record of category figures, mapping snake_case keys onto Kotlin
 * properties through kotlinx.serialization.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the payload decodes to null instead of
 * failing; the two formatted strings are read from their own keys and are not computed from the
 * Double percentages here.
 */
@Serializable
data class RtoCompleteCategoryResponse(
    @SerialName("current_month_num") val currentMonthNum: Int? = null,
    @SerialName("period_start_date") val periodStartDate: String? = null,
    @SerialName("ui4") val ui4: String? = null,
    @SerialName("rto_rub") val rtoRub: Double? = null,
    @SerialName("rto_qty") val rtoQty: Int? = null,
    @SerialName("rto_y2y_rub_pct") val rtoY2yRubPct: Double? = null,
    @SerialName("rto_y2y_qty_pct") val rtoY2yQtyPct: Double? = null,
    @SerialName("period") val period: String? = null,
    @SerialName("rto_y2y_rub_pct_formatted") val rtoY2yRubPctFormatted: String? = null,
    @SerialName("rto_y2y_qty_pct_formatted") val rtoY2yQtyPctFormatted: String? = null,
)
