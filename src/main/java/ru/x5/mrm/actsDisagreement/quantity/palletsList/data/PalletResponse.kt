/*
 * Holds one pallet decoded from JSON, where count is read from the positionsCount key.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PalletResponse(
    val id: Long,
    @SerialName("positionsCount")
    val count: Int,
    val palletNumber: String,
    val entrustedFlag: Boolean
)
