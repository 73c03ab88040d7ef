/*
 * Room DAO for planogram rows. Inserts replace rows that have the same primary key, and
 * subscribeOnPlanograms emits the whole table again after each change.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.PlanogramEntity

@Dao
interface PlanogramDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanograms(list: List<PlanogramEntity>)

    @Query("SELECT * FROM PlanogramEntity")
    fun subscribeOnPlanograms(): Flow<List<PlanogramEntity>>

    @Query("DELETE FROM PlanogramEntity")
    suspend fun nukeTable()

    /**
     * Delete-then-insert commits as one transaction, so observers never see the emptied table and
     * a failed insert keeps the old rows.
     */
    @Transaction
    suspend fun updatePalletList(list: List<PlanogramEntity>) {
        nukeTable()
        insertPlanograms(list)
    }
}
