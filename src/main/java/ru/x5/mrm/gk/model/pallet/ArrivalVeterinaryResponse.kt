/*
 * Serializable holder of a veterinary status and its status type; neither field may be null.
 */
package ru.x5.mrm.gk.model.pallet

import kotlinx.serialization.Serializable

@Serializable
class ArrivalVeterinaryResponse(
    val status: String,


    val statusType: String
)
