/*
 * Serializable response that pairs a reclamation pallet's position entries with an optional
 * message.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Positions come from the JSON key positionResources; message is nullable, so JSON null is
 * accepted.
 */
@Serializable
data class ReclamationPalletPositionAndMessageResponse(

    @SerialName("positionResources")
    val positions: List<ReclamationPalletPositionResponse>,
    val message: String?,

    )
