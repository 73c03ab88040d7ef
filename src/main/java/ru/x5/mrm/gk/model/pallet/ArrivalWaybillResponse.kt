/*
 * Serializable waybill data with a nullable number and a block flag stored under the serialized
 * name blockedByEgais.
 */
package ru.x5.mrm.gk.model.pallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArrivalWaybillResponse(
    val number: String?,

    @SerialName("blockedByEgais")
    val isBlocked: Boolean
)
