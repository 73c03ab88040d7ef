/*
 * Room data access for tasks, split by stateId into two halves: a task whose state is "ready",
 * "completed" or "impossible" counts as completed, and any other state counts as open. Each half
 * can be read, or replaced in a transaction without touching the other half, and changing a task's
 * state moves it between halves.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.x5.mrm.database.entities.TaskEntity
import ru.x5.mrm.database.entities.wrapper.TaskWithEmployeeEntity

/**
 * Query strings are annotation arguments and must be compile-time constants, so the DELETE queries
 * below inline these values rather than using the list; the two must stay in sync.
 */
private const val TASK_READY_STATE = "ready"
private const val TASK_COMPLETED_STATE = "completed"
private const val TASK_IMPOSSIBLE_STATE = "impossible"

// States of tasks that are no longer open
private val COMPLETED_STATE_LIST: List<String> = arrayListOf(
    TASK_READY_STATE,
    TASK_COMPLETED_STATE,
    TASK_IMPOSSIBLE_STATE
)

@Dao
interface TaskDao {

    // The default argument gives the open-task filter, so callers normally pass nothing; passing
    // another list changes which states are excluded.
    @Query("SELECT * FROM task WHERE stateId NOT IN (:stateCompletedList)")
    suspend fun getOpened(stateCompletedList: List<String> = COMPLETED_STATE_LIST): List<TaskWithEmployeeEntity>

    @Query("SELECT * FROM task WHERE stateId IN (:stateCompletedList)")
    suspend fun getCompleted(stateCompletedList: List<String> = COMPLETED_STATE_LIST): List<TaskWithEmployeeEntity>

    // Returns a list rather than a single entity, so a missing id yields an empty list instead of
    // null.
    @Query("SELECT * FROM task WHERE id = :id")
    suspend fun getTaskByIdSuspend(id: String): List<TaskEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(list: List<TaskEntity>)

    // Setting state to "ready" here makes the task show up in getCompleted and drop out of
    // getOpened.
    @Query("UPDATE task SET stateId = :newState WHERE id = :id")
    suspend fun updateStateSuspend(id: String, newState: String)

    // Only open rows are deleted first, so completed tasks survive; an incoming task that matches
    // an existing row is overwritten by the REPLACE insert.
    @Transaction
    suspend fun updateOpened(list: List<TaskEntity>) {
        nukeTableOpened()
        insertAllSuspend(list)
    }

    @Transaction
    suspend fun updateCompleted(list: List<TaskEntity>) {
        nukeTableCompleted()
        insertAllSuspend(list)
    }

    @Query("DELETE FROM task WHERE stateId NOT IN ('$TASK_READY_STATE', '$TASK_COMPLETED_STATE', '$TASK_IMPOSSIBLE_STATE')")
    suspend fun nukeTableOpened()

    @Query("DELETE FROM task WHERE stateId IN ('$TASK_READY_STATE', '$TASK_COMPLETED_STATE', '$TASK_IMPOSSIBLE_STATE')")
    suspend fun nukeTableCompleted()
}
