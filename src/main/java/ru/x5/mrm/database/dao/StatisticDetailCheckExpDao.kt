/*
 * Room DAO for the per-product check-expiration statistics. updateProductList replaces the whole
 * table in one transaction. subscribeOnProductList streams the products whose status is in the
 * given set, joined with their price-tag information.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.StatisticDetailCheckExpProductEntity

@Dao
interface StatisticDetailCheckExpDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllStatisticDetailProducts(list: List<StatisticDetailCheckExpProductEntity>)

    @Transaction
    suspend fun updateProductList(list: List<StatisticDetailCheckExpProductEntity>) {
        nukeStatisticDetailProductsTable()
        insertAllStatisticDetailProducts(list)
    }

    /**
     * The LEFT JOIN keeps products that have no matching ean in priceTag_info_table. Room expands
     * subtypes into one placeholder per element, so an empty list matches no rows.
     */
    @Query("SELECT * FROM statistic_detail_productsexp LEFT JOIN priceTag_info_table on priceTag_info_table.ean = statistic_detail_productsexp.ean WHERE status in (:subtypes)")
    fun subscribeOnProductList(subtypes: List<String>): Flow<List<StatisticDetailCheckExpProductEntity>>

    @Query("DELETE FROM statistic_detail_productsexp")
    suspend fun nukeStatisticDetailProductsTable()
}
