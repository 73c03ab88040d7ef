/*
 * Declares Room access to the `task` table, which is split into open and completed tasks by the
 * three state strings in `TaskDaoKt`. The reads, the deletes and `updateOpened`/`updateCompleted`
 * all use that split. Each update clears one side and inserts the new list inside one transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.x5.dalnetra.aura.common.database.entities.TaskEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.TaskWithEmployeeWrapper

@Dao
@Deprecated("")
interface TaskDao {
    /**
     * By default this returns tasks whose state is none of ready, completed or impossible. A row
     * whose state is NULL matches neither this query nor `getCompleted`.
     */
    @Transaction
    @Query("SELECT * FROM task WHERE state not in (:stateCompletedList)")
    suspend fun getOpened(stateCompletedList: List<String> = COMPLETED_STATE_LIST): List<TaskWithEmployeeWrapper>

    @Transaction
    @Query("SELECT * FROM task WHERE state in (:stateCompletedList)")
    suspend fun getCompleted(stateCompletedList: List<String> = COMPLETED_STATE_LIST): List<TaskWithEmployeeWrapper>

    /**
     * REPLACE means an inserted task overwrites an existing row with the same key, including a row
     * on the other side of the split.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(list: List<TaskEntity>)

    /**
     * Returns a list, which is empty when no task has that id.
     */
    @Query("SELECT * FROM task WHERE id = :id")
    suspend fun getTaskByIdSuspend(id: String): List<TaskEntity>

    /**
     * The state constants are compile-time `const` strings, so they are embedded literally in the
     * SQL and match the default list of `getOpened`.
     */
    @Query("DELETE FROM task WHERE state not in ('$TASK_READY_STATE', '$TASK_COMPLETED_STATE', '$TASK_IMPOSSIBLE_STATE')")
    suspend fun nukeTableOpened()

    @Query("DELETE FROM task WHERE state in ('$TASK_READY_STATE', '$TASK_COMPLETED_STATE', '$TASK_IMPOSSIBLE_STATE')")
    suspend fun nukeTableCompleted()

    /**
     * When no task has the given id, no row changes and no error is raised.
     */
    @Query("UPDATE task SET state = :newState WHERE id = :id")
    suspend fun updateStateSuspend(
        id: String,
        newState: String,
    )

    /**
     * For example, if the table holds open task A and completed task B, calling this with a list
     * of only C deletes A, keeps B and adds C. If C had B's id, REPLACE would overwrite B.
     */
    @Transaction
    suspend fun updateOpened(list: List<TaskEntity>) {
        nukeTableOpened()
        insertAllSuspend(list)
    }

    /**
     * The mirror of `updateOpened`: it deletes ready, completed and impossible tasks, then inserts
     * the list, leaving open tasks untouched.
     */
    @Transaction
    suspend fun updateCompleted(list: List<TaskEntity>) {
        nukeTableCompleted()
        insertAllSuspend(list)
    }
}
