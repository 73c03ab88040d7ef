/*
 * Holds one task type's counter: tasks in progress, whether any are overdue, and a percent that
 * may be null, decoded from snake_case JSON keys.
 */
package ru.x5.una.features.tasks.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class TaskCounterResponse(
    val type: String,
    @SerialName("in_progress") val inProgress: Int,
    val percent: Float?,
    @SerialName("has_overdue_tasks") val hasOverdueTasks: Boolean
)
