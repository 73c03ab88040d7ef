/*
 * Holds a task's id, number and status decoded from JSON; completedAt becomes null when the JSON
 * omits it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ReadTaskStatusResponse(
    val id: String,
    val number: String,
    val status: String,
    val completedAt: String? = null
)
