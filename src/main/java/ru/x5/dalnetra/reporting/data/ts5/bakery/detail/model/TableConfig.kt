/*
 * Serializable table layout; a missing columns key decodes as an empty list and a missing type as
 * null.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class TableConfig(
    val columns: List<ColumnConfig> = emptyList(),
    val type: String? = null
)
