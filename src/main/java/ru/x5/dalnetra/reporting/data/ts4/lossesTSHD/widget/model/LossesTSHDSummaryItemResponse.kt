package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model

import kotlinx.serialization.Serializable

/**
 * Элемент сводки.
 * JSON: { "type": "...", "label": "...", "value": {...}, "color": "..." }
 */
@Serializable
data class LossesTSHDSummaryItemResponse(
    val type: String? = null,
    val label: String? = null,
    val value: LossesTSHDTextValueResponse? = null,
    val color: String? = null
)
