/*
 * Keeps pending seal actions keyed by id and reads them as a one-time list, as a Flow that
 * re-emits on table changes, or singly by id. Inserts never overwrite, and a single lookup returns
 * null when the id is absent.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.PendingSealActionEntity

@Dao
@Deprecated("Remove when native Aura PendingSealOperationDao available")
interface PendingSealOperationDao {

    @Query("SELECT * FROM una_migration_pendingsealoperation_table")
    suspend fun getSealOperations(): List<PendingSealActionEntity>

    @Query("SELECT * FROM una_migration_pendingsealoperation_table")
    fun subscribeOnSealOperations(): Flow<List<PendingSealActionEntity>>

    /**
     * Inserting an id that is already stored throws instead of replacing the stored action.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertSealOperation(entity: PendingSealActionEntity)

    @Query("SELECT * FROM una_migration_pendingsealoperation_table WHERE id = :id")
    suspend fun getSealOperationById(id: String): PendingSealActionEntity?

    @Query("DELETE FROM una_migration_pendingsealoperation_table WHERE id = :id")
    suspend fun nukeSealOperationById(id: String)
}
