/*
 * Serializable response holding a status string and a due time read from the JSON key due_at as
 * raw text.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartSlaResponse(
    val status: String,
    @SerialName("due_at") val dueAt: String,
)
