/*
 * Room DAO for printers and their layouts. updateWithLayouts swaps the contents of both tables for
 * a new set, and the two flows emit printers on their own or each paired with its layouts.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.LayoutEntity
import ru.x5.dalnetra.aura.common.database.entities.PrinterEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PrinterWithLayoutsWrapper

@Dao
@Deprecated("")
interface PrinterDao {

    @Transaction
    suspend fun updateWithLayouts(wrappers: List<PrinterWithLayoutsWrapper>){
        nukeAll()
        nukeAllLayouts()
        insert(wrappers.map { it.entity })
        insertLayouts(wrappers.map { it.layoutEntities }.flatten())
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(printers: List<PrinterEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLayouts(layouts: List<LayoutEntity>)

    @Query("DELETE FROM printer")
    suspend fun nukeAll()

    @Query("DELETE FROM layout")
    suspend fun nukeAllLayouts()

    /**
     * The printers and their layouts are read in one transaction, so each emitted pair comes from
     * the same state of the database.
     */
    @Transaction
    @Query("SELECT * FROM printer")
    fun getWithLayoutsFlow(): Flow<List<PrinterWithLayoutsWrapper>>

    @Query("SELECT * FROM printer")
    fun getFlow(): Flow<List<PrinterEntity>>

}
