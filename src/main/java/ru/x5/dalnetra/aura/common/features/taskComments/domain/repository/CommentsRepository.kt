package ru.x5.dalnetra.aura.common.features.taskComments.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.TaskCommentAttachment

/**
 * The item id, the text and the attachment lists may be null; the task and comment ids may not.
 */
@Deprecated("")
interface CommentsRepository {
    fun subscribeOnCommentsFlow(taskId: String): Flow<List<Comment>>
    /**
     * New photos arrive as file paths, existing attachments as TaskCommentAttachment objects.
     */
    suspend fun sendCommentSuspend(taskId: String, itemId: String?, text: String?, attachedPhotoPaths: List<String>?, taskCommentAttachments: List<TaskCommentAttachment>?)
    suspend fun editCommentSuspend(taskId: String, itemId: String?, commentId: String, text: String, attachedPhotoPaths: List<String>?, taskCommentAttachments: List<TaskCommentAttachment>?)
    /**
     * Deletes by comment id alone; no task id is needed.
     */
    suspend fun deleteCommentSuspend(commentId: String)
}
