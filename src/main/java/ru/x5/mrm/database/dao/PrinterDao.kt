/*
 * Room DAO for printers: both subscribe methods run the same SELECT under @Transaction, so each
 * PrinterWithLayouts list is read in one transaction, and emit again on changes; inserts replace
 * conflicting rows and nukeTableSuspend empties the table.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.PrinterEntity
import ru.x5.mrm.database.entities.wrapper.PrinterWithLayouts

@Dao
interface PrinterDao {
    @Transaction
    @Query("SELECT * FROM printers")
    fun subscribeOnPrinters(): Flow<List<PrinterWithLayouts>>

    @Transaction
    @Query("SELECT* FROM printers")
    fun subscribeOnPrintersWithLayouts(): Flow<List<PrinterWithLayouts>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(settings: List<PrinterEntity>)

    @Query("DELETE FROM printers")
    suspend fun nukeTableSuspend()
}
