/*
 * Plain class, so equality is by identity; hasError is a var and can change in place.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.AnswerType

class UiQuestionOption(
    val id: Int,
    val title: String?,
    val textAnswer: String?,
    val type: AnswerType,
    var hasError: Boolean
)
