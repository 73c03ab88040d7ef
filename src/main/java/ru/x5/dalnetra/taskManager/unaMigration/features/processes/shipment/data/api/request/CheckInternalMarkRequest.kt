/*
 * Serializable data class whose single string property is written under the name markId, not
 * internalMarkValue.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class CheckInternalMarkRequest(
    @SerialName("markId")
    val internalMarkValue: String,
)
