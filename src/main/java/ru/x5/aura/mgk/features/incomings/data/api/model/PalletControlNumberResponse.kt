package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

/**
 * A pallet control number as GK lists it for reclamations.
 */
@Serializable
data class PalletControlNumberResponse(
    val id: Long,
    val number: String,
)
