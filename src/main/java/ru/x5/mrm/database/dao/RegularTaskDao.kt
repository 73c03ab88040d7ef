/*
 * Room data access for regular tasks. It upserts a batch of RegularTaskEntity rows, changes only
 * the state of one task by uuid, and exposes a Flow of one task with its employee that Room
 * re-emits when the observed tables change.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.RegularTaskEntity
import ru.x5.mrm.database.entities.wrapper.RegularTaskWithEmployeeEntity

@Dao
interface RegularTaskDao {
  /**
   * Rows whose key already exists are replaced as a whole.
   */
  @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
  public suspend fun insertAll(list: List<RegularTaskEntity>)

  /**
   * Only state is changed, and an unknown taskId updates zero rows without error.
   */
  @Query(value = "UPDATE regular_task SET state = :newState WHERE uuid = :taskId")
  public suspend fun updateState(taskId: String, newState: String)

  /**
   * The query reads from myTaskView aliased as regular_task and runs inside a transaction. The
   * Flow emits null when no row has the given id.
   */
  @Transaction
  @Query(value = "SELECT regular_task.uuid, regular_task.title, regular_task.employeeId,"
      + " regular_task.state FROM myTaskView AS regular_task WHERE regular_task.uuid = :id")
  public fun subscribeOnTask(id: String): Flow<RegularTaskWithEmployeeEntity?>
}
