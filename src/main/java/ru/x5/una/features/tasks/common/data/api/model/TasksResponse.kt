/*
 * Deserializable page of tasks with nullable next, previous and results fields.
 */
package ru.x5.una.features.tasks.common.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class TasksResponse(
    val next: String?,
    val previous: String?,
    val results: List<TaskResponse>?,
)
