/*
 * Room DAO over markdown_product: it bulk-inserts products, clears the table or a single row, and
 * reads products either as plain entities or as wrapper objects loaded with their relations. Some
 * reads are Flows that emit again when the underlying tables change. refreshProducts wraps the
 * clear and the insert in one transaction, so a failure in insertProducts rolls back the clear as
 * well.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.MarkdownProductEntity
import ru.x5.mrm.database.entities.wrapper.MarkdownProductWrapper

@Dao
interface MarkdownDao {
    @Insert
    suspend fun insertProducts(list: List<MarkdownProductEntity>)

    @Query("DELETE FROM markdown_product")
    suspend fun nukeMarkdownProductTable()

    @Query("SELECT * FROM markdown_product")
    suspend fun getProducts(): List<MarkdownProductEntity>

    @Transaction
    @Query("SELECT * FROM markdown_product")
    fun subscribeOnProducts(): Flow<List<MarkdownProductWrapper>>

    @Transaction
    @Query("SELECT * FROM markdown_product")
    suspend fun getMarkdownProducts(): List<MarkdownProductWrapper>

    /**
     * Keeps only products that have at least one row in markdown_product_photo pointing at them
     * through layout_rc_product_id.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM markdown_product
        WHERE id IN
        (
            SELECT layout_rc_product_id from markdown_product_photo
        )
        """
    )
    fun subscribeOnProductsWithCategories(categories: List<Int>): Flow<List<MarkdownProductWrapper>>

    @Transaction
    @Query(
        """
        SELECT * FROM markdown_product
        WHERE id IN
        (
            SELECT layout_rc_product_id from markdown_product_photo
        )
        """
    )
    suspend fun getMarkdownProductsByCategories(categories: List<Int>): List<MarkdownProductWrapper>

    /**
     * Returns null when no product has this plu; if several do, Room takes the first row.
     */
    @Query("SELECT * FROM markdown_product WHERE plu = :plu")
    suspend fun getProductByPlu(plu: String): MarkdownProductEntity?

    @Transaction
    @Query("SELECT * FROM markdown_product WHERE id = :id")
    suspend fun getProductById(id: String): MarkdownProductWrapper?

    @Query("DELETE FROM markdown_product WHERE id = :id")
    suspend fun nukeProductById(id: String)

    // Clears the table and inserts the given products in one transaction.
    @Transaction
    suspend fun refreshProducts(list: List<MarkdownProductEntity>) {
        nukeMarkdownProductTable()
        insertProducts(list)
    }
}
