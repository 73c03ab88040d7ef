/*
 * Holds one question for the results list: its id, title, optional description and a
 * UiQuestionBody model.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

data class UiResultQuestion(
    val questionId: String,
    val title: String,
    val description: String?,
    val body: UiQuestionBody,
)
