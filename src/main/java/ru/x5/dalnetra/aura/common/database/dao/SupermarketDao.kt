/*
 * Caches supermarket rows, replacing rows with equal keys, and reads them back as one nullable
 * entity.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.SupermarketEntity

@Deprecated("")
@Dao
interface SupermarketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<SupermarketEntity>)

    /**
     * Every row is selected, but only the first becomes the result, and it is null when the table
     * is empty.
     */
    @Query("SELECT * FROM supermarket")
    fun getSupermarketFlow(): Flow<SupermarketEntity?>

    @Query("SELECT * FROM supermarket")
    suspend fun getSupermarketSuspend(): SupermarketEntity?

    @Query("DELETE FROM supermarket")
    suspend fun nukeSupermarketTable()
}
