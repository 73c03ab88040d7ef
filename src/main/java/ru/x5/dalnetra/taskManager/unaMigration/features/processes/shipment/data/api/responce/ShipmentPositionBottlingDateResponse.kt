/*
 * Carries an id plus an optional date string and quantity, mapped by kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
class ShipmentPositionBottlingDateResponse(
    val id: Long,
    val date: String?,
    val quantity: Float?
)
