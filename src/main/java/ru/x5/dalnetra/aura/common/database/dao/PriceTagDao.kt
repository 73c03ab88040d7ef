/*
 * Room DAO for price tags. It offers a single-row upsert, a Flow of every row in price_tag, and
 * two deletions by PLU that run the same query.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity

@Dao
@Deprecated("")
interface PriceTagDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(entity: PriceTagEntity)

    @Query("SELECT * FROM price_tag")
    fun subscribeOn(): Flow<List<PriceTagEntity>>

    /**
     * Because the subquery has LIMIT 1, one call deletes at most one row, even when several rows
     * share the plu.
     */
    @Query("DELETE FROM price_tag WHERE id IN (SELECT id FROM price_tag WHERE plu == :plu LIMIT 1)")
    suspend fun nukePriceTagByPluSuspend(plu: String)

    @Query("DELETE FROM price_tag WHERE id IN (SELECT id FROM price_tag WHERE plu == :plu LIMIT 1)")
    suspend fun nukePriceTagByPlu(plu: String)

}
