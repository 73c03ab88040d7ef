/*
 * Holds the product rows of old-price tasks, grouped by task_id and readable with their category
 * attached. addOrUpdate replaces one task's product list in a single transaction and leaves the
 * rows of other tasks alone. It does not check that the given entities carry that same taskId.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.OldPriceProductEntity
import ru.x5.dalnetra.aura.common.database.entities.OldPriceProductWithCategory

@Dao
@Deprecated("")
interface OldPriceProductDao {

    @Transaction
    @Query("SELECT * FROM una_migration_oldprice_product_table WHERE task_id = :taskId")
    fun subscribeOnProductListByTaskId(taskId: String): Flow<List<OldPriceProductWithCategory>>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(entities: List<OldPriceProductEntity>)

    /**
     * An empty list just clears the task's products; if insertAll throws, the delete is rolled
     * back.
     */
    @Transaction
    suspend fun addOrUpdate(taskId: String, entities: List<OldPriceProductEntity>) {
        nukeOldPriceProductByTaskId(taskId)
        insertAll(entities)
    }

    @Query("DELETE FROM una_migration_oldprice_product_table WHERE task_id = :oldPriceId")
    suspend fun nukeOldPriceProductByTaskId(oldPriceId: String)

    @Query("SELECT * FROM una_migration_oldprice_product_table WHERE task_id = :taskId")
    suspend fun getProductListByTaskId(taskId: String): List<OldPriceProductEntity>
}
