/*
 * Passes a comment edit to the repository and turns missing text into an empty string, because the
 * repository's edit call takes non-null text.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.domain.repository

import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.TaskCommentAttachment

@Deprecated("")
class EditCommentUseCase(private val repository: CommentsRepository) {
    suspend operator fun invoke(
        taskId: String,
        itemId: String?,
        commentId: String,
        text: String?,
        attachedPhotoPaths: List<String>?,
        attachedTaskCommentAttachments: List<TaskCommentAttachment>?
    ) {
        // Null or whitespace-only text, such as "  ", is sent as ""; any other text is passed
        // unchanged.
        repository.editCommentSuspend(
            taskId, itemId, commentId,
            if (text.isNullOrBlank()) "" else text,
            attachedPhotoPaths, attachedTaskCommentAttachments
        )
    }
}
