/*
 * Declares Room access to statistic_price_tag_table: a bulk insert that replaces rows on key
 * conflict, a Flow of all rows ordered newest first by created_at, and a delete of every row.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.StatisticPriceTagDetailEntity

@Dao
interface StatisticPriceTagDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllStatisticPriceTagItems(list: List<StatisticPriceTagDetailEntity>)

    @Query("SELECT * FROM statistic_price_tag_table ORDER BY created_at DESC")
    fun subscribeOnPriceTagItems(): Flow<List<StatisticPriceTagDetailEntity>>

    @Query("DELETE FROM statistic_price_tag_table")
    suspend fun nukeStatisticPriceTagTable()
}
