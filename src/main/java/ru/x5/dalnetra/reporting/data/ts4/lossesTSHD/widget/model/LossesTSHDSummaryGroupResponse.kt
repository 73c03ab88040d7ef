package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model

import kotlinx.serialization.Serializable

/**
 * Группа элементов сводки.
 * JSON: { "items": [...] }
 */
@Serializable
data class LossesTSHDSummaryGroupResponse(
    val items: List<LossesTSHDSummaryItemResponse?>? = null
)
