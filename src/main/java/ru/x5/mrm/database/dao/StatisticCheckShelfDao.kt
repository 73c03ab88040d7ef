/*
 * Room DAO for statistic_check_shelf_table: inserts a list, replacing rows on key conflict,
 * observes all rows as a Flow that re-emits after table changes, and deletes every row.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.StatisticCheckShelfDetailEntity

@Dao
interface StatisticCheckShelfDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllStatisticCheckShelfItems(list: List<StatisticCheckShelfDetailEntity>)

    @Query("SELECT * FROM statistic_check_shelf_table")
    fun subscribeOnCheckShelfItems(): Flow<List<StatisticCheckShelfDetailEntity>>

    @Query("DELETE FROM statistic_check_shelf_table")
    suspend fun nukeStatisticCheckShelfTable()
}
