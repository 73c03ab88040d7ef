/*
 * Holds one report column's settings for kotlinx serialization; its children list nests columns
 * into a tree.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be missing from the input.
 */
@Serializable
data class ColumnConfig(
    val type: String? = null,
    val title: String? = null,
    @SerialName("data_key") val dataKey: String? = null,
    @SerialName("order_key") val orderKey: String? = null,
    val children: List<ColumnConfig>? = null,
)
