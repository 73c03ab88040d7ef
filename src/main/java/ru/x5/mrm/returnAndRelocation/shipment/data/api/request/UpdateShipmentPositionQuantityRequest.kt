/*
 * Serializable request body that carries one float under the JSON key countedQuantity.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class UpdateShipmentPositionQuantityRequest(
    val countedQuantity: Float
)
