package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

/**
 * One question for display; the shape of its answer input comes from body's variant.
 */
data class UiQuestion(
    val id: String,
    val title: String,
    val description: String?,
    val isRequired: Boolean,
    val progressPercentage: Int,
    val isFirst: Boolean,
    val isLast: Boolean,
    val previousQuestionId: String?,
    val nextQuestionId: String?,
    val body: UiQuestionBody
)
