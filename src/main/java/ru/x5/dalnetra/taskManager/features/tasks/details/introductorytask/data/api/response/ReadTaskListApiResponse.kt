/*
 * Serializable wrapper whose single data field carries the ReadTaskListResponse payload.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ReadTaskListApiResponse(
    val data: ReadTaskListResponse,
)
