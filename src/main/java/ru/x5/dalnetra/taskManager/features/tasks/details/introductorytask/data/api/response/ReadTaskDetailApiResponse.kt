/*
 * Wraps the read-task detail payload under a single serialized "data" field.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ReadTaskDetailApiResponse(
    val data: ReadTaskDetailResponse,
)
