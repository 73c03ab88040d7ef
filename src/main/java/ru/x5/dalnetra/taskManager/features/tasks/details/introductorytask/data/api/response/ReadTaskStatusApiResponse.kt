/*
 * Wraps a ReadTaskStatusResponse in a required data field for kotlinx serialization.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ReadTaskStatusApiResponse(
    val data: ReadTaskStatusResponse
)
