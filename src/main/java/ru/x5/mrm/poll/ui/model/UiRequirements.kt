/*
 * Groups optional attachment and task-comment requirements, each null by default when absent.
 */
package ru.x5.mrm.poll.ui.model

data class UiRequirements(
    val attachment: AttachmentRequirement? = null,
    val taskComment: TaskCommentaryRequirement? = null,
)
