/*
 * Declares Room queries on invoice_product_table: bulk upsert, read or observe one product by id,
 * update its defect or photo columns, and clear the table. updateInvoiceProductList chains the
 * clear and the bulk insert.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.InvoiceProductEntity

@Dao
interface InvoiceProductDao {

    /**
     * REPLACE overwrites any existing row whose key matches an incoming entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvoiceProducts(list: List<InvoiceProductEntity>)

    @Query("SELECT * FROM invoice_product_table WHERE id = :productId")
    suspend fun getProductById(productId: Long): InvoiceProductEntity?

    @Query("SELECT * FROM invoice_product_table WHERE id = :productId")
    fun subscribeProductById(productId: Long): Flow<InvoiceProductEntity?>

    /**
     * Touches only these three columns; an unknown id updates nothing and raises no error.
     */
    @Query(
        "UPDATE invoice_product_table " +
                "SET defect_types = :defectTypes, " +
                "stock = :productStock, " +
                "available_quantity = :availableQuantity " +
                "WHERE id = :productId"
    )
    suspend fun updateDefectData(
        productId: Long,
        defectTypes: List<String>,
        productStock: Float,
        availableQuantity: Float
    )

    @Query("DELETE FROM invoice_product_table")
    suspend fun nukeTable()

    @Query("UPDATE invoice_product_table SET thumbnail = :thumbnail, full_size_photo_url = :fullSizePhotoUrl WHERE id = :productId")
    suspend fun updatePhoto(productId: Long, thumbnail: String?, fullSizePhotoUrl: String?)

    // Replaces the whole table content with the given list
    @Transaction
    suspend fun updateInvoiceProductList(list: List<InvoiceProductEntity>) {
        // Clear first, or the new rows would be wiped; an empty list leaves the table empty.
        nukeTable()
        insertInvoiceProducts(list)
    }
}
