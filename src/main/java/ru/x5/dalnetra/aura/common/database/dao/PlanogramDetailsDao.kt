/*
 * Room access to one planogram's details row and its segment, position and item rows.
 * updatePlanogramDetails deletes the details row by id, then writes all four row sets in one
 * transaction. subscribeOnPlanogramDetails observes the details row together with its related rows
 * as a Flow.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.PlanogramDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramItemEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramSegmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramDetailsWithItems

@Deprecated("")
@Dao
interface PlanogramDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanogramDetails(entity: PlanogramDetailsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanogramSegments(entities: List<PlanogramSegmentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanogramPositions(entities: List<PlanogramPositionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanogramItems(entities: List<PlanogramItemEntity>)

    /**
     * The delete runs before insertPlanogramDetails because that insert recreates a row with the
     * same id. If any insert fails, the transaction also undoes the delete. Child lists are
     * written as given, with REPLACE on key conflicts.
     */
    @Transaction
    suspend fun updatePlanogramDetails(
            planogramEntity: PlanogramDetailsEntity,
            segmentEntities: List<PlanogramSegmentEntity>,
            positionEntities: List<PlanogramPositionEntity>,
            itemEntities: List<PlanogramItemEntity>
    ) {
        nukePlanogram(planogramEntity.id)
        insertPlanogramDetails(planogramEntity)
        insertPlanogramSegments(segmentEntities)
        insertPlanogramPositions(positionEntities)
        insertPlanogramItems(itemEntities)
    }

    @Query("DELETE FROM planogram_details WHERE id = :id")
    suspend fun nukePlanogram(id: String)

    @Transaction
    @Query("SELECT * FROM planogram_details WHERE id = :id")
    fun subscribeOnPlanogramDetails(id: String): Flow<PlanogramDetailsWithItems?>
}
