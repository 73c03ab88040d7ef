/*
 * Holds the daily detail table as decoded by kotlinx.serialization from snake_case JSON: an update
 * stamp, a count, column totals and the rows.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so an explicit JSON null in any key decodes without error.
 */
@Serializable
data class RtoDailyTS5TableResponse(
    @SerialName(value = "update_date") val updateDate: String?,
    @SerialName(value = "count") val count: Int?,
    @SerialName(value = "totals_by_columns") val totalsByColumns: TotalsByColumns?,
    @SerialName(value = "data") val data: List<RtoDailyRow>?,
)
