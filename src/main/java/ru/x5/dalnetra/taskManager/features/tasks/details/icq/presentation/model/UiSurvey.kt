/*
 * Bundles what the presentation layer shows for a survey: status, deadline, executor, progress,
 * attachments and rejection reasons.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

/**
 * endDateIso, executor, description and currentQuestionId may be null, and attachmentsCount is
 * held apart from the attachments list.
 */
data class UiSurvey(
    val surveyId: String,
    val title: String,
    val status: UiSurveyStatus, // новый | выполняется | ...
    val endDateIso: String?,
    val executor: UiExecutor?,
    val description: String?,
    val attachmentsCount: Int,

    // прогресс
    val progressPercentage: Int, // 0..100
    val currentQuestionId: String?,

    // файлы и доп касательно опроса
    val attachments: List<UiAttachment>,
    val rejectionReasons: List<UiRejectionReason>,

    // флаги
    val canContinue: Boolean
)
