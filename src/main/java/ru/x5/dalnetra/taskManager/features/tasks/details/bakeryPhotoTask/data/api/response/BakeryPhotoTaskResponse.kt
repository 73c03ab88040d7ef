/*
 * Describes the JSON body of a bakery photo task for kotlinx.serialization, mapping its snake_case
 * keys onto camelCase properties.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless the non-null properties, such as id, state and description, arrive with
 * non-null values. Nullable ones accept a JSON null. The deadline stays a raw string and is not
 * parsed here.
 */
@Serializable
data class BakeryPhotoTaskResponse(
    val id: String,
    @SerialName("task_number") val taskNumber: String,
    val title: String,
    val deadline: String,
    @SerialName("execution_time_minutes") val executionTimeInMinutes: Int,
    val state: StateData,
    @SerialName("execution_date") val executionDate: ExecutionTimeData?,
    @SerialName("required_photos_count") val requiredPhotosCount: Int?,
    @SerialName("current_photos_count") val currentPhotosCount: Int?,
    val instruction: String?,
    val comment: String?,
    val assignee: AssigneeData?,
    val description: String,
    val recognition: RecognitionData?,
    val photos: List<PhotoData>?,
    val attachments: List<AttachmentData>?,
    @SerialName("task_hints") val taskHints: List<TaskHintData>?,
    val subtasks: List<SubtaskData>?
)
