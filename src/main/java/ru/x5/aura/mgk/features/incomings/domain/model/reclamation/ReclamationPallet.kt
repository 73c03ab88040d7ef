/*
 * Holds one reclamation pallet's id, optional pallet number, and its total and edited position
 * counts.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer, and palletNumber may be null.
 */
@Serializable
data class ReclamationPallet(
    val id: Long,
    val palletNumber: String?,
    val positionsCount: Int,
    val editedPositionsCount: Int
)
