/*
 * Records whether the task comment requirement is done; defaults to false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model

data class TaskCommentaryRequirement(
    val isDone: Boolean = false,
)
