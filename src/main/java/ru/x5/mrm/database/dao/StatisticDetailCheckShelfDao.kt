/*
 * Declares Room access to the statistic_detail_check_shelf table: bulk insert with replace on
 * conflict, deletion of all rows, a Flow of rows filtered by subtype, and lookup by plu.
 * updateProductList replaces the whole table by deleting and then inserting inside one
 * transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.StatisticDetailCheckShelfProductEntity

@Dao
interface StatisticDetailCheckShelfDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllStatisticDetailProducts(list: List<StatisticDetailCheckShelfProductEntity>)

    @Query("DELETE FROM statistic_detail_check_shelf")
    suspend fun nukeStatisticDetailProductsTable()

    @Query("SELECT * FROM statistic_detail_check_shelf WHERE subtype IN (:subtypes)")
    fun subscribeOnProductList(subtypes: Set<String>): Flow<List<StatisticDetailCheckShelfProductEntity>>

    /**
     * Because of the transaction, a failed insert also undoes the delete, so the old rows stay.
     */
    @Transaction
    suspend fun updateProductList(list: List<StatisticDetailCheckShelfProductEntity>) {
        nukeStatisticDetailProductsTable()
        insertAllStatisticDetailProducts(list)
    }

    /**
     * IN with a single string behaves as equality; the result is a list because several rows can
     * share a plu, and it is empty when none match.
     */
    @Query("SELECT * FROM statistic_detail_check_shelf WHERE plu IN (:plu)")
    suspend fun getProduct(plu: String): List<StatisticDetailCheckShelfProductEntity>
}
