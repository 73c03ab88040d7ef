/*
 * Serializable request body holding a nullable date string, a float quantity and a flag that
 * SerialName encodes as excessQuantity.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class AddShipmentPositionBottlingDateRequest (
    val date: String?,
    val quantity: Float,

    @SerialName("excessQuantity")
    val isExcessQuantity: Boolean
)
