/*
 * Room DAO for network_state_logger rows: batch insert that replaces clashing keys, read all,
 * delete all, or delete by cutoff.
 */
package ru.x5.mrm.database.dao.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.x5.mrm.database.entities.logs.NetworkStateLoggerEntryEntity

@Dao
interface NetworkStateLoggerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(loggerEntries: List<NetworkStateLoggerEntryEntity>)

    @Query("SELECT * FROM network_state_logger")
    suspend fun getAllEntries(): List<NetworkStateLoggerEntryEntity>

    @Query("DELETE FROM network_state_logger")
    suspend fun nukeAllEntries()

    /**
     * Rows whose stored date is below millis are deleted; a row with an equal date stays.
     */
    @Query("DELETE FROM network_state_logger WHERE date < :millis")
    suspend fun clearBefore(millis: Long)

}
