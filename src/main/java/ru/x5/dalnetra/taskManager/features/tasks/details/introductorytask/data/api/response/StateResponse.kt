/*
 * Holds a decoded code and label pair; both keys are required and non-null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class StateResponse(
    val code: String,
    val label: String
)
