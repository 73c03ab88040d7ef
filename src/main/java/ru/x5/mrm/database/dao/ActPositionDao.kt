/*
 * Room DAO that writes act positions, replacing any conflicting rows, and deletes only the
 * positions whose act_incoming_id matches the given incoming act.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import ru.x5.mrm.database.entities.ActPositionEntity

@Dao
interface ActPositionDao {

    @Insert(onConflict = REPLACE)
    suspend fun insertPositions(list: List<ActPositionEntity>)
    @Query("DELETE FROM act_position WHERE act_incoming_id = :incomingId")
    suspend fun nukeTable(incomingId: Long)
}
