/*
 * Declares Room access to write-off reasons: a Flow of all rows, a bulk insert that replaces rows
 * clashing on a key, and a delete that empties the table.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.WriteOffReasonEntity

@Dao
interface WriteOffReasonDao {
    @Query("SELECT * FROM write_off_reason")
    fun subscribeOnReasons(): Flow<List<WriteOffReasonEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(items: List<WriteOffReasonEntity>)

    @Query("DELETE FROM write_off_reason")
    suspend fun nukeWriteOffReasonTable()
}
