/*
 * Holds a packing list's number, read from the JSON key number into packingNumber.
 */
package ru.x5.mrm.gk.model.pallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArrivalPackingListResponse(
    @SerialName("number")
    val packingNumber: String
)
