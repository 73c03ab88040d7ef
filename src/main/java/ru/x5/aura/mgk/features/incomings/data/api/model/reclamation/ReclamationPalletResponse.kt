/*
 * Serializable pallet record carrying its id, a nullable pallet number, and counts of all and
 * edited positions.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationPalletResponse(
    val id: Long,
    val palletNumber: String?,
    val positionsCount: Int,
    val editedPositionsCount: Int
)
