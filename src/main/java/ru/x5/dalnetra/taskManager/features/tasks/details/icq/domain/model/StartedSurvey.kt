/*
 * Pairs a response identifier with the first Question, compared by value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

data class StartedSurvey(
    val responseId: String,
    val firstQuestion: Question,
)
