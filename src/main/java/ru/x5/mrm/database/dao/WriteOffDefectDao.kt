/*
 * Keeps write-off defect rows: a Flow of all of them, deletion by reason_id, and an insert that
 * replaces clashing rows.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.WriteOffDefectEntity

@Dao
interface WriteOffDefectDao {

    @Transaction
    @Query("SELECT * FROM write_off_defects")
    fun subscribeOnDefects(): Flow<List<WriteOffDefectEntity>>

    /**
     * This delete and insertItems are separate calls, so the Flow may emit between them.
     */
    @Query("DELETE FROM write_off_defects WHERE reason_id = :reasonId")
    suspend fun nukeWriteOffDefectsByReasonId(reasonId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(list: List<WriteOffDefectEntity>)
}
