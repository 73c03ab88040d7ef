/*
 * Room data access for planogram tasks and their items, planogram, segments, shelves and
 * positions. addOrUpdateTask replaces a stored task inside one transaction by deleting its row and
 * reinserting it together with the child rows. Callers observe a task as a Flow, load its items or
 * planogram positions, and change its state or executor.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.PlanogramTaskEntity
import ru.x5.mrm.database.entities.PlanogramTaskItemEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramSegmentEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramShelfEntity
import ru.x5.mrm.database.entities.wrapper.PlanogramTaskWithItemsAndPlanogram

@Dao
interface PlanogramTaskDao {

    @Insert(entity = PlanogramTaskEntity::class)
    suspend fun insertTask(entity: PlanogramTaskEntity)

    @Query("DELETE FROM planogram_tasks WHERE id = :taskId")
    suspend fun nukePlanogramTaskById(taskId: String)

    /**
     * The whole sequence runs as one transaction, so if any insert throws, everything rolls back,
     * including the delete, and the previous task is kept.
     */
    @Transaction
    suspend fun addOrUpdateTask(
        taskEntity: PlanogramTaskEntity,
        items: List<PlanogramTaskItemEntity>,
        planogram: PlanogramTaskPlanogramEntity?,
        segments: List<PlanogramTaskPlanogramSegmentEntity>,
        shelves: List<PlanogramTaskPlanogramShelfEntity>,
        positions: List<PlanogramTaskPlanogramPositionEntity>,
    ) {
        // The delete must come first: Room's default insert conflict strategy aborts, so
        // reinserting an existing id without it would throw.
        nukePlanogramTaskById(taskEntity.id)
        insertTask(taskEntity)
        insertItems(items)
        // With a null planogram, the segment, shelf and position lists are skipped even if they
        // are not empty.
        if (planogram != null) {
            insertTaskPlanogram(planogram)
            insertTaskPlanogramSegments(segments)
            insertTaskPlanogramSelves(shelves)
            insertTaskPlanogramPositions(positions)
        }
    }

    @Insert(entity = PlanogramTaskItemEntity::class)
    suspend fun insertItems(entities: List<PlanogramTaskItemEntity>)

    @Insert(entity = PlanogramTaskPlanogramEntity::class)
    suspend fun insertTaskPlanogram(entity: PlanogramTaskPlanogramEntity)

    @Insert(entity = PlanogramTaskPlanogramSegmentEntity::class)
    suspend fun insertTaskPlanogramSegments(entities: List<PlanogramTaskPlanogramSegmentEntity>)

    @Insert(entity = PlanogramTaskPlanogramShelfEntity::class)
    suspend fun insertTaskPlanogramSelves(entities: List<PlanogramTaskPlanogramShelfEntity>)

    @Insert(entity = PlanogramTaskPlanogramPositionEntity::class)
    suspend fun insertTaskPlanogramPositions(entities: List<PlanogramTaskPlanogramPositionEntity>)

    @ExperimentalCoroutinesApi
    @Transaction
    @Query("Select * from planogram_tasks where id = :taskId LIMIT 1")
    fun subscribeOnTaskById(
        taskId: String
    ): Flow<PlanogramTaskWithItemsAndPlanogram?>

    @Transaction
    @Query("Select * from planogram_task_items where planogramTaskId = :taskId")
    suspend fun getTaskItemsByTaskId(
        taskId: String
    ): List<PlanogramTaskItemEntity>

    /**
     * Positions are matched on both the task id and the planogram id.
     */
    @Transaction
    @Query("Select * from planogram_task_planogram_positions where planogramTaskId = :taskId and planogramId = :planogramId")
    suspend fun getPlanogramPositions(taskId: String, planogramId: Int): List<PlanogramTaskPlanogramPositionEntity>

    @Query("Delete from planogram_tasks")
    suspend fun nukeTable()

    /**
     * An unknown taskId updates zero rows and does not raise an error.
     */
    @Query("UPDATE planogram_tasks SET state = :newState WHERE id = :taskId")
    suspend fun updateTaskState(taskId: String, newState: String)

    @Query("UPDATE planogram_tasks SET state = :newState, executorId = :employeeId WHERE id = :taskId")
    suspend fun updateStateAndExecutor(taskId: String, newState: String, employeeId: Int)
}
