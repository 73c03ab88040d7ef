/*
 * Room DAO for one planogram's details and its segment, position and item rows, each inserted with
 * replace-on-conflict. updatePlanogramDetails rewrites a planogram in one transaction, and
 * subscribeOnPlanogramDetails observes it by id together with its related rows.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.PlanogramDetailsEntity
import ru.x5.mrm.database.entities.PlanogramItemEntity
import ru.x5.mrm.database.entities.PlanogramPositionEntity
import ru.x5.mrm.database.entities.PlanogramSegmentEntity
import ru.x5.mrm.database.entities.wrapper.PlanogramDetailsWithItems

@Dao
interface PlanogramDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanogramDetails(entity: PlanogramDetailsEntity)

    /**
     * The transaction makes the details row and its related rows read as one consistent snapshot.
     * It emits null when no row has this id.
     */
    @Query("SELECT * FROM PlanogramDetailsEntity WHERE id = :id")
    @Transaction
    fun subscribeOnPlanogramDetails(id: String): Flow<PlanogramDetailsWithItems?>

    /**
     * The query itself removes only the details row with this id.
     */
    @Query("DELETE FROM PlanogramDetailsEntity WHERE id = :id")
    suspend fun nukePlanogram(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanogramSegments(entities: List<PlanogramSegmentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanogramPositions(entities: List<PlanogramPositionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanogramItems(entities: List<PlanogramItemEntity>)

    @Transaction
    suspend fun updatePlanogramDetails(
        planogramEntity: PlanogramDetailsEntity,
        segmentEntities: List<PlanogramSegmentEntity>,
        positionEntities: List<PlanogramPositionEntity>,
        itemEntities: List<PlanogramItemEntity>,
    ) {
        // All five steps commit or roll back together, so a failing insert also undoes the delete
        // and leaves the previous planogram in place.
        nukePlanogram(planogramEntity.id)
        insertPlanogramDetails(planogramEntity)
        insertPlanogramSegments(segmentEntities)
        insertPlanogramPositions(positionEntities)
        insertPlanogramItems(itemEntities)
    }
}
