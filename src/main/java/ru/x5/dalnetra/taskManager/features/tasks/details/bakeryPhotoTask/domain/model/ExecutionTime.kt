/*
 * Start, end and time spent of an execution, each a nullable string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

data class ExecutionTime(
    val startTime: String?,
    val endTime: String?,
    val timeSpent: String?,
)
