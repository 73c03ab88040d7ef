/*
 * Serializable request body with non-null production and expiration date strings, both required
 * when decoding.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class UpdateShipmentPositionVeterinaryDatesRequest(
    val productionDate: String,
    val expirationDate: String
)
