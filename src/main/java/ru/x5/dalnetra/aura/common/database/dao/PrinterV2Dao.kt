/*
 * Room access to the printer_v2 and layout_v2 tables: Flow reads of printers, with or without
 * layouts, and a full replace that empties both tables and reinserts.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.LayoutV2Entity
import ru.x5.dalnetra.aura.common.database.entities.PrinterV2Entity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PrinterV2WithLayoutsWrapper

@Dao
interface PrinterV2Dao {
    /**
     * Transaction keeps the printer query and the layout queries Room runs for the wrapper
     * relation in one consistent read.
     */
    @Transaction
    @Query("SELECT * FROM printer_v2")
    fun getWithLayoutsFlow(): Flow<List<PrinterV2WithLayoutsWrapper>>

    @Transaction
    @Query("SELECT * FROM printer_v2")
    fun getFlow(): Flow<List<PrinterV2Entity>>

    /**
     * REPLACE makes a row whose primary key already exists overwrite the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(printers: List<PrinterV2Entity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLayouts(layouts: List<LayoutV2Entity>)

    @Query("DELETE FROM printer_v2")
    suspend fun nukeAll()

    @Query("DELETE FROM layout_v2")
    suspend fun nukeAllLayouts()

    // Replaces all stored printers and their layouts with the given ones.
    @Transaction
    suspend fun updateWithLayouts(wrappers: List<PrinterV2WithLayoutsWrapper>) {
        // All four steps share one transaction, so a failure rolls back to the old rows; an empty
        // list leaves both tables empty.
        nukeAll()
        nukeAllLayouts()
        insert(wrappers.map { it.entity })
        insertLayouts(wrappers.flatMap { it.layoutEntities })
    }
}
