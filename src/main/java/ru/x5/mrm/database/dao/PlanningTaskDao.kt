/*
 * A Room DAO for planning_task that observes one task by uid, or all tasks whose isExecuted equals
 * a flag, as PlanningTaskWithEmployee; writes tasks and history rows with replace-on-conflict; and
 * deletes tasks by the same flag.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.PlanningTaskEntity
import ru.x5.mrm.database.entities.PlanningTaskHistoryEntity
import ru.x5.mrm.database.entities.wrapper.PlanningTaskWithEmployee

@Dao
interface PlanningTaskDao {

    @Transaction
    @Query("SELECT * FROM planning_task WHERE uid = :id")
    fun subscribeOnTaskById(id: String): Flow<PlanningTaskWithEmployee>

    /**
     * isPast is compared directly with isExecuted, so true selects the executed tasks and false
     * the rest.
     */
    @Transaction
    @Query("SELECT * FROM planning_task WHERE isExecuted = :isPast")
    fun subscribeOnTasks(isPast: Boolean): Flow<List<PlanningTaskWithEmployee>>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTasks(list: List<PlanningTaskEntity>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTasksHistory(list: List<PlanningTaskHistoryEntity>)

    /**
     * Tasks are written before history rows, and both calls share one transaction, so a failure in
     * either rolls back both.
     */
    @Transaction
    suspend fun insertItems(pair: Pair<List<PlanningTaskEntity>, List<PlanningTaskHistoryEntity>>) {
        insertTasks(pair.first)
        insertTasksHistory(pair.second)
    }

    @Transaction
    @Query("DELETE FROM planning_task WHERE isExecuted = :isPast")
    suspend fun nukePlanningTasks(isPast: Boolean)
}
