/*
 * Declares Room access to `five_post_store_summary`: `insert` writes one summary, replacing a
 * conflicting row, and the flow emits the first row, or null when the table is empty.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity

@Dao
interface FivePostStoreSummaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: FivePostStoreSummaryEntity)

    @Query("SELECT * FROM five_post_store_summary LIMIT 1")
    fun loadFivePostStoreSummary(): Flow<FivePostStoreSummaryEntity?>
}
