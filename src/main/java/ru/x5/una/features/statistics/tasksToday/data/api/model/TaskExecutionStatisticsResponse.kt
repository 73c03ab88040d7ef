/*
 * Holds the decoded JSON body of task execution statistics: a count for each status and the update
 * time kept as raw text.
 */
package ru.x5.una.features.statistics.tasksToday.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null in any of them decodes to Kotlin null instead of
 * failing.
 */
@Serializable
internal class TaskExecutionStatisticsResponse(
    @SerialName("not_started")
    val notStartedCount: Int?,
    @SerialName("in_progress")
    val inProgressCount: Int?,
    @SerialName("completed")
    val completedCount: Int?,
    @SerialName("updated_at")
    val updatedAt: String?,
)
