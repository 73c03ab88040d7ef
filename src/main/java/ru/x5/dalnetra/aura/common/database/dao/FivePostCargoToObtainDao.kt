/*
 * Room data access for cargoes to obtain: a bulk insert that replaces on conflict, a Flow over the
 * whole table, a full delete, and replaceAll, which combines the last two.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostCargoToObtainEntity

@Dao
public interface FivePostCargoToObtainDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertAll(list: List<FivePostCargoToObtainEntity>)

  @Query("SELECT * FROM five_post_cargo_to_obtain_table")
  public fun loadCargoesToObtain(): Flow<List<FivePostCargoToObtainEntity>>

  @Query("DELETE FROM five_post_cargo_to_obtain_table")
  public suspend fun nukeTable()

  /**
   * Delete and insert run in one transaction, so a failed insert rolls back the delete and the old
   * rows stay. An empty list simply clears the table.
   */
  @Transaction
  public suspend fun replaceAll(items: List<FivePostCargoToObtainEntity>) {
    nukeTable()
    insertAll(items)
  }
}
