/*
 * Serializable holder for an optional table configuration, null when absent.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class TableConfigWrapper(
    val table: TableConfig? = null
)
