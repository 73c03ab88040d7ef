/*
 * Serializable body config with a type string and summary items; the list and its entries may be
 * null.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NpsTSHDBodyConfigResponse(
    @SerialName("items")
    val items: List<NpsTSHDSummaryItemResponse?>? = null,
    @SerialName("type")
    val type: String? = null
)
