/*
 * Keeps a task's comments in step between the remote comments API and the local database, and
 * exposes the stored comments with their attachments as a flow. Reads come only from the local
 * flow, so a caller sees server data only after it has been written here through updateComments.
 */
package ru.x5.mrm.regularTasks.data

import ru.x5.mrm.comments.data.CommentsApi
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.TaskCommentDao
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments
import kotlinx.coroutines.flow.Flow

class CommentsRepository (
    private val api: CommentsApi,
    private val dao: TaskCommentDao,
    private val attachmentDao: AttachmentDao,
) {

    suspend fun deleteComment(commentId: String) {
        // The remote delete runs first, so if it throws, the local row stays in place.
        api.deleteComment(commentId = commentId)
        dao.nukeCommentByIdSuspend(commentId = commentId)
    }

    suspend fun updateComments(
        taskId: String,
        comments: List<CommentEntity>,
        attachmentWrapperList: List<AttachmentEntitiesWrapper>
    ) {
        dao.updateCommentsSuspend(
            taskId,
            list = comments
        )
        attachmentDao.updateAttachmentsSuspend(attachmentWrapperList)
    }

    fun subscribeOnComments(taskId: String): Flow<List<CommentWithAttachments>> {
        return dao.getCommentsFlow(taskId)
    }

}
