/*
 * A Room DAO for the single point-info record: a suspending upsert and an observable read of at
 * most one row.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.x5.mrm.database.entities.FivePostPointInfoEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface FivePostPointInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(fivePostPointInfoEntity: FivePostPointInfoEntity)

    /**
     * LIMIT 1 makes the Flow emit either the first row or null when the table is empty.
     */
    @Query("SELECT * FROM five_post_point_info LIMIT 1")
    fun loadPointInfo(): Flow<FivePostPointInfoEntity?>
}
