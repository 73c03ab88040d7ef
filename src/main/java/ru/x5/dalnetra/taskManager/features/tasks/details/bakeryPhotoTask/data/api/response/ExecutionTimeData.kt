package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the task was done: its start, end and time spent, passed on as the server writes them.
 */
@Serializable
data class ExecutionTimeData(
    @SerialName("start_time") val startTime: String?,
    @SerialName("end_time") val endTime: String?,
    @SerialName("time_spent") val timeSpent: String?
)
