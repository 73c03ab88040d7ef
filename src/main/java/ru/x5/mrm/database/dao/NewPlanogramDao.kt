/*
 * Room DAO that stores planogram tasks together with their planogram, segments, shelves, positions
 * and items, and lets callers watch one task as a Flow. addOrUpdateTask replaces a task by
 * deleting it by id and then re-inserting the task and the other rows passed to it in one
 * transaction. Local items and their additional info are written separately through addLocalItem.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.NewPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramItemAdditionalInfoEntity
import ru.x5.mrm.database.entities.NewPlanogramItemEntity
import ru.x5.mrm.database.entities.NewPlanogramLocalItemEntity
import ru.x5.mrm.database.entities.NewPlanogramPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramPositionEntity
import ru.x5.mrm.database.entities.NewPlanogramSegmentEntity
import ru.x5.mrm.database.entities.NewPlanogramShelfEntity
import ru.x5.mrm.database.entities.wrapper.NewPlanogramTaskWithItemsAndComments

@Dao
interface NewPlanogramDao {

    /**
     * REPLACE makes re-inserting a row with an existing primary key overwrite it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(entity: NewPlanogramEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanogram(entity: NewPlanogramPlanogramEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSegments(entities: List<NewPlanogramSegmentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShelves(entities: List<NewPlanogramShelfEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPositions(entities: List<NewPlanogramPositionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<NewPlanogramItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItemsAdditionalInfo(entities: List<NewPlanogramItemAdditionalInfoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocalItems(entities: List<NewPlanogramLocalItemEntity>)

    /**
     * Runs inside one transaction, so readers never see the task half-deleted or half-inserted,
     * and any failing insert rolls back the delete too.
     */
    @Transaction
    suspend fun addOrUpdateTask(
        taskEntity: NewPlanogramEntity,
        planogramEntity: NewPlanogramPlanogramEntity,
        segmentEntities: List<NewPlanogramSegmentEntity>,
        shelfEntities: List<NewPlanogramShelfEntity>,
        positionEntities: List<NewPlanogramPositionEntity>,
        items: List<NewPlanogramItemEntity>,
    ) {
        // Deleting first clears rows from the previous version that the new lists no longer
        // contain. Local items and their additional info are not passed here, so they are not
        // re-inserted.
        nukeCascadeNewPlanogramById(taskEntity.id)
        // The task row is written before the other rows.
        insertTask(taskEntity)
        insertPlanogram(planogramEntity)
        insertSegments(segmentEntities)
        insertShelves(shelfEntities)
        insertPositions(positionEntities)
        insertItems(items)
    }

    @Query("SELECT * FROM ${NewPlanogramEntity.TABLE_NAME} WHERE ${NewPlanogramEntity.TASK_ID_COLUMN} = :taskId")
    @Transaction
    fun subscribeOnTaskById(taskId: String): Flow<NewPlanogramTaskWithItemsAndComments?>

    /**
     * Items are matched by their localVmdID column, compared against the task id.
     */
    @Query("SELECT * FROM ${NewPlanogramItemEntity.TABLE_NAME} WHERE localVmdID = :taskId")
    suspend fun getItemsByTaskId(taskId: String): List<NewPlanogramItemEntity>

    @Query("SELECT * FROM ${NewPlanogramLocalItemEntity.TABLE_NAME} WHERE ${NewPlanogramLocalItemEntity.PLANOGRAM_TASK_ID_COLUMN} = :taskId")
    suspend fun getLocalItemsByTaskId(taskId: String): List<NewPlanogramLocalItemEntity>

    /**
     * An id that matches no row updates nothing and raises no error.
     */
    @Query("UPDATE ${NewPlanogramEntity.TABLE_NAME} SET state = :newState WHERE id = :taskId")
    suspend fun updateTaskState(taskId: String, newState: String)

    @Query("DELETE FROM ${NewPlanogramEntity.TABLE_NAME}")
    suspend fun nukeTable()

    // Dependent rows are removed through the foreign keys' cascade
    @Transaction
    @Query("DELETE FROM ${NewPlanogramEntity.TABLE_NAME} WHERE ${NewPlanogramEntity.TASK_ID_COLUMN} = :taskId")
    suspend fun nukeCascadeNewPlanogramById(taskId: String)

    suspend fun addLocalItem(localItemEntity: NewPlanogramLocalItemEntity, itemAdditionalInfoEntity: NewPlanogramItemAdditionalInfoEntity) {
        insertLocalItems(listOf(localItemEntity))
        insertItemsAdditionalInfo(listOf(itemAdditionalInfoEntity))
    }
}
