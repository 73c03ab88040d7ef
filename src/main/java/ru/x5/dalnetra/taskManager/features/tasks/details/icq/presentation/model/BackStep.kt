/*
 * Names a back-navigation target: a question by its id, or exit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

internal sealed interface BackStep {

    data class Question(val questionId: String) : BackStep

    data object Exit : BackStep
}
