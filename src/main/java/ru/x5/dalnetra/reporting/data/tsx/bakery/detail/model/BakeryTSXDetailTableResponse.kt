/*
 * Describes a detail table's columns; the list and its entries may be null.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class BakeryTSXDetailTableResponse(
    val columns: List<BakeryTSXDetailColumnResponse?>? = null
)
