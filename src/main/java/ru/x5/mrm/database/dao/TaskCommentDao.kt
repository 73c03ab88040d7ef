/*
 * Room data access for task comments: it streams one task's comments with their attachments in
 * date order, inserts comments as upserts, and deletes them by parent task, by id or all at once.
 * The delete and insert calls combine into a transactional swap of one task's whole comment set.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments

@Dao
interface TaskCommentDao {
    @Query("SELECT * FROM comments WHERE parentTaskId = :taskId ORDER BY commentDate")
    fun getCommentsFlow(taskId: String): Flow<List<CommentWithAttachments>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(list: List<CommentEntity>)

    @Query("DELETE FROM comments WHERE parentTaskId = :taskId")
    suspend fun nukeCommentsByParentIdSuspend(taskId: String)

    @Query("DELETE FROM comments WHERE id = :commentId")
    suspend fun nukeCommentByIdSuspend(commentId: String)

    @Query("DELETE FROM comments")
    fun nukeTable()

    /**
     * Deleting before inserting inside one transaction leaves the task's stored comments equal to
     * the given list, so comments missing from it are removed; an empty list just clears that
     * task.
     */
    @Transaction
    suspend fun updateCommentsSuspend(parentId: String, list: List<CommentEntity>) {
        nukeCommentsByParentIdSuspend(parentId)
        insertAllSuspend(list)
    }
}
