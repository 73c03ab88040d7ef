/*
 * Describes one pallet as received in serialized form, mapping the wire names positionsCount and
 * entrustedFlag onto count and isEntrusted.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PalletWithCountPositionResponse(
    val id: Long,
    @SerialName("positionsCount")
    val count: Int,
    val palletNumber: String,
    @SerialName("entrustedFlag")
    val isEntrusted: Boolean,
)
