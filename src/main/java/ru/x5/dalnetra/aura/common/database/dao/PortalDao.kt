/*
 * Room DAO for the portal table. insertAll upserts a batch and replaces conflicting rows,
 * nukePortalTable clears the table, and subscribeAllPortals emits the whole list again after each
 * change.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.PortalEntity

@Dao
interface PortalDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list:List<PortalEntity>)

    @Query("DELETE FROM portal")
    suspend fun nukePortalTable()

    @Query("SELECT * FROM portal")
    fun subscribeAllPortals(): Flow<List<PortalEntity>>

}
