/*
 * Room DAO for single assign_stuff rows: insert or replace, observe by id, change the state, and
 * delete. addOrUpdateTask deletes and then inserts a row inside one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.AssignStuffEntity

@Dao
interface AssignStuffDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AssignStuffEntity)

    /**
     * The delete and the insert share one transaction, so if the insert fails the old row is
     * restored.
     */
    @Transaction
    suspend fun addOrUpdateTask(entity: AssignStuffEntity) {
        nukeAssignStuffById(entity.id)
        insert(entity)
    }

    @Transaction
    @Query("SELECT * FROM assign_stuff WHERE id = :id")
    fun subscribeOnAssignStuffById(id: String): Flow<AssignStuffEntity?>

    /**
     * Only the state column changes. An unknown taskId updates nothing and raises no error.
     */
    @Query("UPDATE assign_stuff SET state = :newState WHERE id = :taskId")
    suspend fun updateState(taskId: String, newState: String)

    @Query("DELETE FROM assign_stuff WHERE id = :taskId")
    suspend fun nukeAssignStuffById(taskId: String)
}
