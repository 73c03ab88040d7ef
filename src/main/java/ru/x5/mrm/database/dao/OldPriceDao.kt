/*
 * Room DAO for task_old_price rows, keyed by id. It offers a conflict-ignoring insert, deletes,
 * state and executor updates, and a Flow of one row with its related employee data. Because insert
 * skips an existing id, addOrUpdate deletes the row first so that the new version is actually
 * stored.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.OldPriceEntity
import ru.x5.mrm.database.entities.wrapper.OldPriceWithEmployeeEntity

@Dao
interface OldPriceDao {

    /**
     * With IGNORE, inserting an entity whose id already exists leaves the old row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: OldPriceEntity)

    @Query("DELETE FROM `task_old_price`")
    fun nukeTable()

    @Query("DELETE FROM `task_old_price` WHERE id = :oldPriceId")
    fun nukeOldPriceById(oldPriceId: String)

    @Query("UPDATE `task_old_price` SET state = :state WHERE id = :oldPriceId")
    suspend fun updateState(oldPriceId: String, state: String)

    /**
     * The parameter is named taskId, but it is matched against the id column, the same column the
     * other queries filter on with oldPriceId.
     */
    @Query("UPDATE `task_old_price` SET executor = :employeeId WHERE id = :taskId")
    suspend fun updateExecutor(taskId: String, employeeId: Int)

    @Transaction
    @Query("SELECT * FROM `task_old_price` WHERE id = :oldPriceId")
    fun subscribeOnOldPriceById(oldPriceId: String): Flow<OldPriceWithEmployeeEntity?>

    // Replaces the stored row: the old one is deleted before the new one is inserted
    suspend fun addOrUpdate(entity: OldPriceEntity) {
        // The delete must run first; otherwise the IGNORE insert would skip the entity and keep
        // the old row.
        nukeOldPriceById(entity.id)
        insert(entity)
    }

}
