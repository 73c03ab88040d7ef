/*
 * Room DAO for the store summary: insert replaces a row that clashes on a key, and the load emits
 * at most one row, or null when the table is empty.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity

@Dao
interface FivePostStoreSummaryDao {

    @Insert(onConflict = REPLACE)
    suspend fun insert(item: FivePostStoreSummaryEntity)

    @Query("SELECT * FROM five_post_store_summary LIMIT 1")
    fun loadFivePostStoreSummary(): Flow<FivePostStoreSummaryEntity?>
}
