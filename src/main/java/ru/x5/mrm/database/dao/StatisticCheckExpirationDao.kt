/*
 * Room DAO for statistic_check_expiration_table: inserts a list, replacing rows on key conflict,
 * observes all rows as a Flow that re-emits after changes, and deletes every row.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.StatisticCheckExpirationDetailEntity

@Dao
interface StatisticCheckExpirationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllStatisticCheckExpirationItems(list: List<StatisticCheckExpirationDetailEntity>)

    @Query("SELECT * FROM statistic_check_expiration_table")
    fun subscribeOnCheckExpirationItems(): Flow<List<StatisticCheckExpirationDetailEntity>>

    @Query("DELETE FROM statistic_check_expiration_table")
    suspend fun nukeStatisticCheckExpirationTable()
}
