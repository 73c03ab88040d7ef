package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Полные результаты и ответы по опросу.
 */
@Serializable
data class SurveyResultDto(
    val surveyId: String,
    val title: String,
    val description: String? = null,

    val status: String? = null,
    val submittedAt: String? = null,
    val executor: ExecutorDto? = null,
    val responseId: String? = null,
    val totalQuestions: Int = 0,
    val answeredQuestions: Int = 0,
    val progressPercentage: Int = 0,

    val rejectionReason: ResultRejectionReasonDto? = null,
    val questions: List<ResultQuestionDto> = emptyList(),
    val attachments: List<AttachmentDto> = emptyList(),
)
