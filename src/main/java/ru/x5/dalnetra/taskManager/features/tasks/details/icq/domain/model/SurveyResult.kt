/*
 * Holds one survey's outcome as an immutable value: its status and answer counters, nullable
 * fields for data that may be absent, and its questions and attachments.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

import kotlin.time.Instant

data class SurveyResult(
    val surveyId: String,
    val title: String,
    val description: String?,
    val status: SurveyStatus,
    val submittedAt: Instant?,
    val executor: Executor?,
    val responseId: String?,
    val totalQuestions: Int,
    val answeredQuestions: Int,
    val progressPercentage: Int,
    val rejectionReason: ResultRejectionReason?,
    val questions: List<ResultQuestion>,
    val attachments: List<Attachment>,
)
