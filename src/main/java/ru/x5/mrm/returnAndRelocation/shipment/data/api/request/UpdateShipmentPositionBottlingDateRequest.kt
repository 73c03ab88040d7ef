/*
 * Serializable request body with a nullable date string and a float quantity; the boolean goes out
 * under the JSON key excessQuantity.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateShipmentPositionBottlingDateRequest(
    val date: String?,
    val quantity: Float,
    @SerialName("excessQuantity")
    val isExcessQuantity: Boolean
)
