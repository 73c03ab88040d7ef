/*
 * Wraps the read-task count payload under a single serialized "data" field.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ReadTaskCountApiResponse(
    val data: ReadTaskCountResponse,
)
