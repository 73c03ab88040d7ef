/*
 * Request body for a task state change, where the isForce flag is written under the JSON key
 * force.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeTaskStateRequestBody(
    val state: String,
    val comment: String?,
    @SerialName("force") val isForce: Boolean?
)
