/*
 * Keeps old-price tasks keyed by task_id, each readable together with employee data through
 * OldPriceWithEmployeeEntity. addOrUpdate deletes then inserts in one transaction, because a plain
 * insert aborts on an existing key. updateState and updateExecutor change one column of an
 * existing row in place.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.OldPriceEntity
import ru.x5.dalnetra.aura.common.database.entities.OldPriceWithEmployeeEntity

@Dao
@Deprecated("")
interface OldPriceDao {

    @Query("DELETE FROM una_migration_oldprice_table WHERE task_id = :oldPriceId")
    suspend fun nukeOldPriceById(oldPriceId: String)

    /**
     * Throws if a row with the same primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(entity: OldPriceEntity)

    @Transaction
    suspend fun addOrUpdate(entity: OldPriceEntity) {
        // The delete matches task_id against entity.id, so the inserted row takes the place of the
        // removed one.
        nukeOldPriceById(entity.id)
        insert(entity)
    }

    /**
     * Emits null while no row has this task_id, and emits again on each change to the table.
     */
    @Transaction
    @Query("SELECT * FROM una_migration_oldprice_table WHERE task_id = :oldPriceId")
    fun subscribeOnOldPriceById(oldPriceId: String): Flow<OldPriceWithEmployeeEntity?>

    @Query("DELETE FROM una_migration_oldprice_table")
    suspend fun nukeTable()

    /**
     * If no row has this task_id, nothing changes and no error is raised.
     */
    @Query("UPDATE una_migration_oldprice_table SET state = :state WHERE task_id = :oldPriceId")
    suspend fun updateState(oldPriceId: String, state: String)

    @Query("UPDATE una_migration_oldprice_table SET employee_id = :employeeId WHERE task_id = :taskId")
    suspend fun updateExecutor(taskId: String, employeeId: Int)
}
