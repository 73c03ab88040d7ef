/*
 * Holds the nullable IDs of the previous and next questions, plus flags marking the first and last
 * question.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class QuestionNavigation(
    val previousQuestionId: String?,
    val nextQuestionId: String?,
    val isFirstQuestion: Boolean,
    val isLastQuestion: Boolean
)
