/*
 * Declares Room access to the `task_comment` table, keyed by `taskId`. Reads return each comment
 * together with its attachments as a flow. Writes can delete rows by task, by comment id or for
 * the whole table, and `updateCommentsSuspend` swaps a task's whole comment set inside one
 * transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.CommentWithAttachments

@Dao
@Deprecated("")
interface TaskCommentDao {
    @Query("SELECT * FROM task_comment WHERE taskId = :taskId ")
    @Transaction
    fun getCommentsFlow(taskId: String): Flow<List<CommentWithAttachments>>

    /**
     * REPLACE overwrites any existing comment that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(list: List<CommentEntity>)

    @Query("DELETE FROM task_comment WHERE taskId = :taskId ")
    suspend fun nukeCommentsByParentIdSuspend(taskId: String)

    @Query("DELETE FROM task_comment WHERE id = :commentId ")
    suspend fun nukeCommentByIdSuspend(commentId: String)

    @Query("DELETE FROM task_comment ")
    suspend fun nukeTable()

    /**
     * Deletes then inserts inside one transaction, so observers never see a task with its old
     * comments removed but the new ones missing. The entities are inserted as given, whatever
     * `taskId` they carry.
     */
    @Transaction
    suspend fun updateCommentsSuspend(
        parentId: String,
        list: List<CommentEntity>,
    ) {
        nukeCommentsByParentIdSuspend(parentId)
        insertAllSuspend(list)
    }
}
