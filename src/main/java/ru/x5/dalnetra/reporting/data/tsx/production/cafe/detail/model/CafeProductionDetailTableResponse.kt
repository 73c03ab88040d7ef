/*
 * Describes table columns; the list and each entry may be null or absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeProductionDetailTableResponse(
    val columns: List<CafeProductionDetailColumnResponse?>? = null
)
