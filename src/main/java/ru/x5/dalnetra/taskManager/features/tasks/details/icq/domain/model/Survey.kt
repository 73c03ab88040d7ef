/*
 * Holds one survey's full detail, with a nullable end date, executor, description and current
 * question.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

import kotlin.time.Instant

/**
 * attachmentsCount is a separate value and is not computed from the size of attachments.
 */
data class Survey(
    val surveyId: String,
    val title: String,
    val status: SurveyStatus,
    val endDate: Instant?,
    val executor: Executor?,
    val description: String?,
    val attachmentsCount: Int,
    val progressPercentage: Int,
    val currentQuestionId: String?,
    val rejectionReasons: List<RejectionReason>,
    val attachments: List<Attachment>,
)
