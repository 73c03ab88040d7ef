/*
 * Serializable request body with one string field, encoded under the name value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class AddShipmentPositionAlcoholStampRequest(
    val value: String,
)
