/*
 * Holds an arrival's type as one code string, decoded as ArrivalResponse.type.
 */
package ru.x5.mrm.gk.model.pallet

import kotlinx.serialization.Serializable

@Serializable
class ArrivalTypeResponse(
    val code: String,
)
