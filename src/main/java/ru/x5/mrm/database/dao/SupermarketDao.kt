/*
 * Declares access to the supermarket table: a replace-on-conflict batch insert, a delete-all, and
 * single-entity reads as a Flow or a one-shot suspend call, both null on an empty table.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.SupermarketEntity

@Dao
interface SupermarketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<SupermarketEntity>)

    @Query("DELETE FROM supermarket")
    suspend fun nukeSupermarketTable()

    @Query("SELECT * FROM supermarket")
    fun getSupermarketFlow(): Flow<SupermarketEntity?>

    @Query("SELECT * FROM supermarket")
    suspend fun getSupermarketSuspend(): SupermarketEntity?
}
