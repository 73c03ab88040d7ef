/*
 * Holds a table's column list; the list and its entries may be null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class CookingTSXDetailTableResponse(
    val columns: List<CookingTSXDetailColumnResponse?>? = null
)
