/*
 * The outcome after the current question: go to a question by id, submit, or neither.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

internal sealed interface NextStep {
    data class Question(
        val questionId: String,
    ) : NextStep

    data object Submit : NextStep

    data object Unresolvable : NextStep
}
