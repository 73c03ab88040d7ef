/*
 * Request body that sends one alcohol stamp as a JSON object with a value field.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class AddShipmentPositionAlcoholStampRequest(val value: String)
