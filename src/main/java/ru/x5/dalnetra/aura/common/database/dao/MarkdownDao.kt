/*
 * Stores markdown products in a single Room table and reads them back either as plain entities or
 * as wrapper objects built from each row. refreshProducts swaps the whole table inside one
 * transaction: it clears it first so that the ABORT insert meets no existing keys. The Flow
 * queries re-emit whenever the table changes, optionally narrowed to a set of category ids.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.MarkdownProductEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownProductWrapper

@Dao
@Deprecated("")
interface MarkdownDao {

    /**
     * With ABORT, a row whose primary key is already stored makes the call throw instead of
     * overwriting that row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertProducts(list: List<MarkdownProductEntity>)

    @Query("SELECT * FROM una_migration_markdown_product_table WHERE product_id = :id")
    suspend fun getProductById(id: String): MarkdownProductWrapper

    /**
     * Returns null when no row has this plu; if several rows share it, Room returns the first row
     * the query yields.
     */
    @Query("SELECT * FROM una_migration_markdown_product_table WHERE plu = :plu")
    suspend fun getProductByPlu(plu: String): MarkdownProductEntity?

    @Query("DELETE FROM una_migration_markdown_product_table WHERE product_id = :id")
    suspend fun nukeProductById(id: String)

    @Query("SELECT * FROM una_migration_markdown_product_table")
    fun subscribeOnProducts(): Flow<List<MarkdownProductWrapper>>

    @Query("SELECT * FROM una_migration_markdown_product_table")
    suspend fun getMarkdownProducts(): List<MarkdownProductWrapper>

    @Query("SELECT * FROM una_migration_markdown_product_table")
    suspend fun getProducts(): List<MarkdownProductEntity>

    @Query("DELETE FROM una_migration_markdown_product_table")
    suspend fun nukeMarkdownProductTable()

    /**
     * Delete and insert share one transaction, so if insertProducts throws (for example on two
     * entities with the same key) the delete is rolled back and the previous rows remain.
     */
    @Transaction
    suspend fun refreshProducts(list: List<MarkdownProductEntity>) {
        nukeMarkdownProductTable()
        insertProducts(list)
    }

    @Transaction
    @Query("SELECT * FROM una_migration_markdown_product_table WHERE category_id in (:categories)")
    suspend fun getMarkdownProductsByCategories(categories: List<Int>): List<MarkdownProductWrapper>


    @Transaction
    @Query("SELECT * FROM una_migration_markdown_product_table WHERE category_id in (:categories)")
    fun subscribeOnProductsWithCategories(categories: List<Int>): Flow<List<MarkdownProductWrapper>>
}
