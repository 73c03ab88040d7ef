/*
 * Keeps a local table of invoice products in Room. A whole list can replace the table in one
 * transaction, single rows can be patched in place for defect data or photo links, and a row can
 * be read once or watched as a Flow.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity

@Dao
@Deprecated("")
interface InvoiceProductDao {
    /**
     * Runs the delete and the insert in one transaction, so readers never see the table empty in
     * between, and a failed insert rolls back the delete.
     */
    @Transaction
    suspend fun updateInvoiceProductList(list: List<InvoiceProductEntity>) {
        nukeTable()
        insertInvoiceProducts(list)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvoiceProducts(list: List<InvoiceProductEntity>)

    @Query("DELETE FROM InvoiceProductEntity")
    suspend fun nukeTable()

    @Query("SELECT * FROM InvoiceProductEntity WHERE id =:productId")
    fun subscribeProductById(productId: Long): Flow<InvoiceProductEntity>

    @Query(
        "UPDATE InvoiceProductEntity " +
            "SET defect =:defectTypes, " +
            "productStock =:productStock, " +
            "availableQuantity =:availableQuantity " +
            "WHERE id =:productId"
    )
    suspend fun updateDefectData(productId: Long, defectTypes: List<String>?, productStock: Float, availableQuantity: Float)

    @Query(
        "UPDATE InvoiceProductEntity " +
                "SET thumbnailUrl =:thumbnail, " +
                "photoUrl =:fullSizePhotoUrl " +
                "WHERE id =:productId"
    )
    suspend fun updatePhoto(productId: Long, thumbnail: String, fullSizePhotoUrl: String)


    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM InvoiceProductEntity WHERE id = :productId")
    suspend fun getProductById(productId: Long): InvoiceProductEntity?
}
