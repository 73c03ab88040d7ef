/*
 * Decodes the reply for a completed bakery task, mapping snake_case keys; completed_at and
 * completion_method become null when absent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompleteBakeryTaskResponse(
    @SerialName("task_id") val taskId: String,
    val status: String,
    @SerialName("completed_at") val completedAt: String? = null,
    @SerialName("completion_method") val completionMethod: String? = null,
)
