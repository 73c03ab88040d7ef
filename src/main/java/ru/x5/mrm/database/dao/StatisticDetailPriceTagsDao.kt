/*
 * Declares Room access to the statistic_detail_price_tags table: bulk insert with replace on
 * conflict, deletion of all rows, a Flow of rows filtered by subtype, and lookup by plu, plus
 * updateProductList, which swaps in a new row set by deleting and inserting in one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.StatisticDetailPriceTagsProductEntity

@Dao
interface StatisticDetailPriceTagsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllStatisticDetailProducts(list: List<StatisticDetailPriceTagsProductEntity>)

    @Query("DELETE FROM statistic_detail_price_tags")
    suspend fun nukeStatisticDetailProductsTable()

    /**
     * subtypes is a List, so duplicates are accepted; they repeat a value inside IN without
     * duplicating any row.
     */
    @Query("SELECT * FROM statistic_detail_price_tags WHERE subtype IN (:subtypes)")
    fun subscribeOnProductList(subtypes: List<String>): Flow<List<StatisticDetailPriceTagsProductEntity>>

    /**
     * The delete and insert commit together, and an exception during the insert restores the old
     * rows.
     */
    @Transaction
    suspend fun updateProductList(list: List<StatisticDetailPriceTagsProductEntity>) {
        nukeStatisticDetailProductsTable()
        insertAllStatisticDetailProducts(list)
    }

    @Query("SELECT * FROM statistic_detail_price_tags WHERE plu IN (:plu)")
    suspend fun getProduct(plu: String): List<StatisticDetailPriceTagsProductEntity>
}
