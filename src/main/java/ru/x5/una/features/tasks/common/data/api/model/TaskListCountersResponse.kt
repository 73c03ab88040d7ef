/*
 * Holds task-list totals for in-progress, overdue and completed tasks, plus the per-type counters
 * that the JSON lists under task_counter.
 */
package ru.x5.una.features.tasks.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class TaskListCountersResponse(
    @SerialName("in_progress") val inProgress: Int,
    val overdue: Int,
    val completed: Int,
    @SerialName("task_counter") val taskCounterResponse: List<TaskCounterResponse>,
)
