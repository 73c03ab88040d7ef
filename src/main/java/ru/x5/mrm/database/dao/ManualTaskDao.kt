/*
 * Room DAO for manual tasks: it writes the task row and its item rows, changes a task's state, and
 * reads a task either as a live stream with its attachments or as a plain item list. addOrUpdate
 * ties the writes together so a task is swapped in one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ManualTaskEntity
import ru.x5.mrm.database.entities.ManualTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.ManualTaskWithAttachments

@Dao
interface ManualTaskDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(entity: ManualTaskEntity)

  @Insert
  suspend fun insertItems(entities: List<ManualTaskItemEntity>)

  @Query("DELETE FROM manual_task WHERE task_id = :taskId")
  suspend fun nukeById(taskId: String)

  @Query("UPDATE manual_task SET state = :newState WHERE task_id = :taskId")
  suspend fun updateState(taskId: String, newState: String)

  @Query(
    """
  UPDATE manual_task SET
  state = :newState,
  employee_state_id = (
    SELECT id FROM employee_state
    WHERE id_employee = (
      SELECT id FROM employee
      WHERE id_employer = :employeeId
    )
  )
  WHERE task_id = :taskId AND (state = 'scheduled' OR state = 'area')
  """
  )
  /**
   * Sets the executor from the employee_state row of the employee whose id_employer equals
   * employeeId, and only while the task's state is 'scheduled' or 'area'. If the subquery finds no
   * row, SQLite writes NULL into employee_state_id.
   */
  suspend fun updateStateAndExecutor(taskId: String, newState: String, employeeId: Int)


  @Transaction
  @Query("SELECT * FROM manual_task WHERE task_id = :taskId")
  fun subscribeOnTask(taskId: String): Flow<ManualTaskWithAttachments?>

  // Replaces the task and its items: delete by id, then insert the task and its items.
  @Transaction
  suspend fun addOrUpdate(
    taskId: String,
    entity: ManualTaskEntity,
    taskItemEntities: List<ManualTaskItemEntity>
  ) {
    nukeById(taskId)
    insert(entity)
    insertItems(taskItemEntities)
  }

  @Query("SELECT * FROM manual_task_item WHERE task_id = :taskId")
  fun getTaskItems(taskId: String): List<ManualTaskItemEntity>
}
