/*
 * Decodes a state from JSON as a code with its label, both required.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class StateResponse(
    val code: String,
    val label: String,
)
