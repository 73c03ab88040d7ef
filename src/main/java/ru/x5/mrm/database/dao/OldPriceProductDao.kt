/*
 * Room DAO for old_price_product rows grouped by task_id. It offers a bulk insert that skips
 * conflicts, a one-shot read and a Flow per task, and a per-task delete. addOrUpdate replaces a
 * task's whole product list by deleting its rows and then inserting the given ones.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.OldPriceProductEntity
import ru.x5.mrm.database.entities.wrapper.OldPriceProductWithCategory

@Dao
interface OldPriceProductDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entities: List<OldPriceProductEntity>)

    @Query("SELECT * FROM old_price_product WHERE task_id = :taskId")
    suspend fun getProductListByTaskId(taskId: String): List<OldPriceProductEntity>

    /**
     * The parameter is named oldPriceId but is compared with task_id, so it takes a task id and
     * removes every product of that task.
     */
    @Query("DELETE FROM old_price_product WHERE task_id = :oldPriceId")
    suspend fun nukeOldPriceProductByTaskId(oldPriceId: String)

    @Transaction
    @Query("SELECT * FROM old_price_product WHERE task_id = :taskId")
    fun subscribeOnProductListByTaskId(taskId: String): Flow<List<OldPriceProductWithCategory>>

    // Drops the task's products before inserting the new list
    suspend fun addOrUpdate(taskId: String, entities: List<OldPriceProductEntity>) {
        nukeOldPriceProductByTaskId(taskId)
        // An empty list leaves the task with no products, since the delete has already run.
        insertAll(entities)
    }
}
