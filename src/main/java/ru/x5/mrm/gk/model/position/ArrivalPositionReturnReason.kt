/*
 * Serializable return-reason record; its JSON key "default" maps onto isDefault.
 */
package ru.x5.mrm.gk.model.position

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArrivalPositionReturnReason(
    val id: Long,
    @SerialName("default") val isDefault: Boolean,
    val name: String
)
