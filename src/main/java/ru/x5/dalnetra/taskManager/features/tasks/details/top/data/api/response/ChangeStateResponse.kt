/*
 * Serializable data class wrapping a single state string, decoded from a JSON object.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ChangeStateResponse(
    val state: String
)
