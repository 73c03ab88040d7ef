/*
 * Room access to the planograms table: updatePalletList replaces the whole table, and
 * subscribeOnPlanograms emits the current rows as a Flow that updates after changes.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.PlanogramEntity

@Deprecated("")
@Dao
interface PlanogramDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlanograms(list: List<PlanogramEntity>)

    /**
     * Clearing and inserting in one transaction keeps readers from seeing a half-replaced table;
     * an empty list leaves the table empty.
     */
    @Transaction
    suspend fun updatePalletList(list: List<PlanogramEntity>) {
        nukeTable()
        insertPlanograms(list)
    }

    @Query("DELETE FROM planograms")
    suspend fun nukeTable()

    @Query("SELECT * FROM planograms")
    fun subscribeOnPlanograms(): Flow<List<PlanogramEntity>>
}
