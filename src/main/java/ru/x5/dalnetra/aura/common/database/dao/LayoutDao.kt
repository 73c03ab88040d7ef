/*
 * Upserts layout rows, watches them as a Flow and clears the table.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.LayoutEntity

@Dao
@Deprecated("")
interface LayoutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<LayoutEntity>)

    /**
     * GROUP BY name gives one row per name, and SQLite fills the other columns from one row of
     * each group.
     */
    @Query("SELECT DISTINCT * FROM layout GROUP BY name")
    fun getFlow(): Flow<List<LayoutEntity>>

    @Query("DELETE FROM layout")
    suspend fun nukeAll()
}
