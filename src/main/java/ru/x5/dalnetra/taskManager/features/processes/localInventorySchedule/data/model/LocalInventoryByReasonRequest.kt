/*
 * Serializable body with one reason string, encoded under the key reason.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalInventoryByReasonRequest(
    val reason: String,
)
