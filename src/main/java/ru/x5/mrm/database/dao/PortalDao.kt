/*
 * Room DAO for the portal table: getAllPortals streams all rows as a Flow, insertAll replaces
 * conflicting rows, and nukePortalTable deletes every row.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.PortalEntity

@Dao
interface PortalDao {
    @Query("SELECT * FROM portal")
    fun getAllPortals(): Flow<List<PortalEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<PortalEntity>)

    @Query("DELETE FROM portal")
    suspend fun nukePortalTable()
}
