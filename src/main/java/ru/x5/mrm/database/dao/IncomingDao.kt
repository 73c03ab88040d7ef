/*
 * Room DAO for the incoming table. It offers flows of all rows, or of one row with its positions
 * or pallets, a bulk insert that replaces clashing rows, and a delete of every row.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.IncomingEntity
import ru.x5.mrm.database.entities.wrapper.IncomingWithPallets
import ru.x5.mrm.database.entities.wrapper.IncomingWithPositions

/**
 * DAO для сущности [IncomingEntity]
 */
@Dao
interface IncomingDao {

    @Query("SELECT * FROM incoming")
    fun subscribeOnIncomingList(): Flow<List<IncomingEntity>>

    @Transaction
    @Query("SELECT * FROM incoming WHERE id = :incomingId")
    fun subscribeOnIncomingWithPositions(incomingId: Long): Flow<IncomingWithPositions?>

    @Transaction
    @Query("SELECT * FROM incoming WHERE id = :incomingId")
    fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<IncomingWithPallets?>

    // Вставляет или обновляет список [IncomingEntity] в базу данных
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<IncomingEntity>)

    @Query("DELETE FROM incoming")
    suspend fun nukeTable()
}
