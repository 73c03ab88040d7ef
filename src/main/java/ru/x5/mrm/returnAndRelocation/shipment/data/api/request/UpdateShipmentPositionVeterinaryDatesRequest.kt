/*
 * Serializable request body that carries two non-null date strings, productionDate and
 * expirationDate, with no defaults.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class UpdateShipmentPositionVeterinaryDatesRequest (
    val productionDate: String,
    val expirationDate: String
)
