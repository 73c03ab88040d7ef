/*
 * Forwards a new comment to the repository and changes only the text; the ids and both attachment
 * lists, nulls included, pass through as given.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.domain.repository

import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.TaskCommentAttachment

@Deprecated("")
class SendCommentUseCase(private val repository: CommentsRepository) {
    suspend operator fun invoke(
        taskId: String,
        itemId: String?,
        text: String?,
        attachedPhotoPaths: List<String>?,
        attachedTaskCommentAttachments: List<TaskCommentAttachment>?
    ) {
        // Null or blank text such as "  " is sent as null, whereas the edit use case sends "" in
        // that case.
        repository.sendCommentSuspend(
            taskId, itemId,
            if (text.isNullOrBlank()) null else text,
            attachedPhotoPaths, attachedTaskCommentAttachments
        )
    }
}
