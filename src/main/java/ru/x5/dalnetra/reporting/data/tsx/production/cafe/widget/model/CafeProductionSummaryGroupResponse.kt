/*
 * Wraps an optional list of summary items; the list and each entry may be null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionSummaryGroupResponse(
    val items: List<CafeProductionSummaryItemResponse?>? = null
)
