/*
 * Holds one survey as read from or written to JSON by kotlinx.serialization, with nested executor,
 * rejection reason and attachment objects.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "id" fills surveyId; only id and title are required, and any other missing field
 * becomes null, zero or an empty list.
 */
@Serializable
data class SurveyDto(
    @SerialName("id") val surveyId: String,
    val title: String,
    val status: String? = null,
    val endDate: String? = null,
    val executor: ExecutorDto? = null,
    val description: String? = null,
    val attachmentsCount: Int = 0,
    val progressPercentage: Int = 0,
    val currentQuestionId: String? = null,
    val rejectionReasons: List<RejectionReasonDto> = emptyList(),
    val attachments: List<AttachmentDto> = emptyList()
)
