/*
 * Serializable request holding one string, whose serialized field name is markId.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInternalMarkRequest(
        @SerialName("markId")
        val internalMarkValue: String
)
