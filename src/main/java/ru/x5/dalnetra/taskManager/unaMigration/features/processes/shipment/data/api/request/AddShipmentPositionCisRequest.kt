/*
 * Serializable request body with one string field, also encoded under the name value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class AddShipmentPositionCisRequest(
    val value: String,
)
