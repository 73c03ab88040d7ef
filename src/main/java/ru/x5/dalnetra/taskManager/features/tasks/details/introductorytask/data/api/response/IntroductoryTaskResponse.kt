/*
 * Holds the JSON form of an introductory task from the API, with its state, attachments, hints,
 * subtasks, photo counts, comment and assignee, for decoding with kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present: an explicit
 * null decodes to null, but a missing key fails decoding.
 */
@Serializable
data class IntroductoryTaskResponse(
    val id: String,
    @SerialName("task_number") val taskNumber: String,
    val title: String,
    val description: String,
    val priority: String,
    val deadline: String,
    @SerialName("execution_time_minutes") val executionTimeMinutes: Int?,
    val state: StateResponse,
    val attachments: List<AttachmentResponse>?,
    @SerialName("description_attachments") val descriptionAttachments: List<HintResponse>?,
    @SerialName("task_hints") val taskHints: List<HintResponse>?,
    val subtasks: List<SubtaskResponse>?,
    @SerialName("subtasks_amount_count") val subtasksAmountCount: Int?,
    @SerialName("subtasks_completed_count") val subtasksCompletedCount: Int?,
    val photos: List<PhotoResponse>?,
    @SerialName("required_photos_count") val requiredPhotosCount: Int?,
    @SerialName("current_photos_count") val currentPhotosCount: Int?,
    val comment: CommentResponse?,
    val instruction: String?,
    val assignee: AssigneeResponse?
)
