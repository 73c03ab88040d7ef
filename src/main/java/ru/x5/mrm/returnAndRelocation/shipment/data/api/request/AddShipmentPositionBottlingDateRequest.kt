/*
 * Request body for adding a bottling date. The date may be null, and isExcessQuantity is
 * serialized as excessQuantity.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddShipmentPositionBottlingDateRequest(
    val date: String?,
    val quantity: Float,
    @SerialName("excessQuantity") val isExcessQuantity: Boolean
)
