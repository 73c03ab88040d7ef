/*
 * Decodes a JSON object with a months list; both the list and each of its entries may be null.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class EbitdarPrevPeriodsTSXResponse(
    val months: List<EbitdarPrevPeriodsMonthTSXResponse?>? = null,
) {
}
