/*
 * Decodes an SLA start reply; status and due_at are both required and kept as raw strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartSlaResponse(
    val status: String,
    @SerialName("due_at") val dueAt: String,
)
