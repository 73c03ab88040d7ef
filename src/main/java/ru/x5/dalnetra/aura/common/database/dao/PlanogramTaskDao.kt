/*
 * Room data-access interface for planogram tasks and their child rows: items, a planogram, and the
 * planogram's segments, shelves and positions. Writes go mainly through addOrUpdateTask, which
 * deletes the task row by id and then re-inserts the task and its children inside one transaction.
 * Reads either observe a task with its related rows as a Flow, or fetch items or positions
 * directly by task id.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramSegmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramShelfEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramTaskWithItemsAndPlanogram

@Deprecated("")
@Dao
interface PlanogramTaskDao {

    @Query("DELETE FROM task_planogram_table")
    suspend fun nukeTable()

    /**
     * Matches by id only, so if no row has that id nothing changes and no error is raised.
     */
    @Query("UPDATE task_planogram_table SET state=:newState WHERE id=:taskId")
    suspend fun updateTaskState(taskId: String, newState: String)

    @Query("UPDATE task_planogram_table SET state=:newState, executorId=:employeeId WHERE id=:taskId")
    suspend fun updateStateAndExecutor(taskId: String, newState: String, employeeId: Int)

    @Query("DELETE FROM task_planogram_table WHERE id=:taskId")
    suspend fun nukePlanogramTaskById(taskId: String)

    /**
     * REPLACE means a task with the same primary key overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(entity: PlanogramTaskEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskPlanogram(entity: PlanogramTaskPlanogramEntity)

    /**
     * IGNORE skips any item whose key already exists, so a duplicate keeps the stored copy rather
     * than aborting the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertItems(entities: List<PlanogramTaskItemEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTaskPlanogramSelves(entities: List<PlanogramTaskPlanogramShelfEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTaskPlanogramPositions(entities: List<PlanogramTaskPlanogramPositionEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTaskPlanogramSegments(entities: List<PlanogramTaskPlanogramSegmentEntity>)

    /**
     * Runs as one transaction, so a failure in any insert also rolls back the delete. The delete
     * here targets only the task table, and child rows use IGNORE, so existing child rows with the
     * same keys keep their old values.
     */
    @Transaction
    suspend fun addOrUpdateTask(
        taskEntity: PlanogramTaskEntity,
        items: List<PlanogramTaskItemEntity>,
        planogram: PlanogramTaskPlanogramEntity?,
        segments: List<PlanogramTaskPlanogramSegmentEntity>,
        shelves: List<PlanogramTaskPlanogramShelfEntity>,
        positions: List<PlanogramTaskPlanogramPositionEntity>
    ) {
        nukePlanogramTaskById(taskId = taskEntity.id)
        insertTask(taskEntity)
        insertItems(items)

        // With no planogram, the segment, shelf and position lists are not written even if they
        // are non-empty.
        if (planogram == null) return

        insertTaskPlanogram(planogram)
        insertTaskPlanogramSegments(segments)
        insertTaskPlanogramSelves(shelves)
        insertTaskPlanogramPositions(positions)

    }

    @Transaction
    @Query("SELECT * FROM task_planogram_table WHERE id=:taskId")
    fun subscribeOnTaskById(taskId: String): Flow<PlanogramTaskWithItemsAndPlanogram?>

    @Query("SELECT * FROM task_planogram_items_table WHERE taskId=:taskId")
    suspend fun getTaskItemsByTaskId(taskId: String): List<PlanogramTaskItemEntity>

    @Query("SELECT * FROM task_planogram_positions_table WHERE taskId=:taskId AND planogramId=:planogramId")
    suspend fun getPlanogramPositions(taskId: String, planogramId: Int): List<PlanogramTaskPlanogramPositionEntity>


}
