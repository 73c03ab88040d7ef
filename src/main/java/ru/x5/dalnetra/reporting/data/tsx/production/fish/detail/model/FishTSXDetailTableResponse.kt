/*
 * Serializable holder for the detail table's column list; the list and each entry may be null, and
 * the list defaults to null.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class FishTSXDetailTableResponse(
    val columns: List<FishTSXDetailColumnResponse?>? = null,
)
