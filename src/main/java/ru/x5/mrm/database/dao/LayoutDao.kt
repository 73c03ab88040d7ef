/*
 * Declares Room queries on the layout table: a bulk insert that replaces on conflict, a full
 * clear, and two subscriptions that each emit every row as a list again whenever the table
 * changes.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.DB_LAYOUT_TABLE
import ru.x5.mrm.database.entities.LayoutEntity

/**
 * The layout table's name, as the queries below splice it in.
 */
private const val LAYOUT_TABLE = DB_LAYOUT_TABLE

@Dao
interface LayoutDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(entities: List<LayoutEntity>)

    /**
     * No WHERE clause, so every layout row is deleted.
     */
    @Query("DELETE FROM $LAYOUT_TABLE")
    suspend fun nukeTableSuspend()

    @Query("SELECT * FROM $LAYOUT_TABLE")
    fun subscribeOnLayoutList(): Flow<List<LayoutEntity>>

    @Query("SELECT * FROM $LAYOUT_TABLE")
    fun subscribeOnLayoutListFlow(): Flow<List<LayoutEntity>>
}
