/*
 * Holds the state string returned after a state change, decoded from JSON by
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ChangeStateResponse(
    val state: String,
)
