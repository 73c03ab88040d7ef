/*
 * Serializable start SLA block whose status and due_at are both required, with due_at kept as a
 * raw string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartSlaResponse(
    val status: String,
    @SerialName("due_at") val dueAt: String
)
