/*
 * Bundles the attachment and task comment requirements; each stays null unless given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model

data class UiRequirements(
    val attachment: AttachmentRequirement? = null,
    val taskComment: TaskCommentaryRequirement? = null,
)
