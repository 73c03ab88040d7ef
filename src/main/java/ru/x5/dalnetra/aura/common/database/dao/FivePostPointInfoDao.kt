/*
 * Room access to the point info table: insert replaces a conflicting row, and loadPointInfo
 * streams at most one row, emitting null while the table is empty.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity

@Dao
public interface FivePostPointInfoDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(item: FivePostPointInfoEntity)

  @Query("SELECT * FROM five_post_point_info_table LIMIT 1")
  public fun loadPointInfo(): Flow<FivePostPointInfoEntity?>
}
