/*
 * Pairs a question's definition and type with its answer, which may be absent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class ResultQuestion(
    val questionId: String,
    val title: String,
    val description: String?,
    val type: QuestionType,
    val isRequired: Boolean,
    val answer: ResultAnswer?,
)
