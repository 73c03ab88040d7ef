/*
 * Serializable request holding a result limit and optional, nullable filters for searching
 * reclamation goods.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.Serializable

/**
 * No field has a default, so callers must pass every filter, even null ones.
 */
@Serializable
data class ReclamationSearchGoodsRequest(
    val limit: Int,
    val itemIds: List<String>?,
    val itemNameContains: String?,
    val merchandiseGroupIds: List<String>?,
    val unitOfMeasureCode: String?
)
