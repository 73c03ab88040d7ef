/*
 * Room DAO for price_tag: insert replaces on key conflict, subscribeOn streams all rows, and two
 * deletes share one query, blocking and suspending.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.PriceTagEntity

@Dao
interface PriceTagDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(entity: PriceTagEntity)

    @Query("SELECT * FROM price_tag")
    fun subscribeOn(): Flow<List<PriceTagEntity>>

    /**
     * LIMIT 1 in the subquery deletes only one matching row, even if several share the plu.
     */
    @Query("DELETE FROM price_tag WHERE id IN (SELECT id FROM price_tag WHERE plu == :plu LIMIT 1)")
    fun nukePriceTagByPlu(plu: String)

    @Query("DELETE FROM price_tag WHERE id IN (SELECT id FROM price_tag WHERE plu == :plu LIMIT 1)")
    suspend fun nukePriceTagByPluSuspend(plu: String)
}
