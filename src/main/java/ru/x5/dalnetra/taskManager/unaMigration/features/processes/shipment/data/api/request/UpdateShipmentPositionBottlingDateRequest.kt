/*
 * Serializable request body with a nullable date, a float quantity and a flag sent under the key
 * excessQuantity.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class UpdateShipmentPositionBottlingDateRequest(
    val date: String?,
    val quantity: Float,
    @SerialName("excessQuantity") val isExcessQuantity: Boolean,
)
