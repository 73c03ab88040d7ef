/*
 * Serializable request body that carries one string under the JSON key value.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class AddShipmentPositionCisRequest(
    val value: String,
)
