/*
 * Decodes a widget body's type and summary items from JSON.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model

import kotlinx.serialization.Serializable

/**
 * The list and each of its entries may be null.
 */
@Serializable
data class LossesTSHDBodyConfigResponse(
    val items: List<LossesTSHDSummaryItemResponse?>? = null,
    val type: String? = null
)
