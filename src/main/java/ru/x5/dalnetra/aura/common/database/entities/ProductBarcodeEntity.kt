/*
 * Maps barcodes to products in the Room table product_barcodes, keyed by the barcode value, so
 * each barcode points to at most one plu.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

const val PRODUCT_BARCODES_TABLE = "product_barcodes"
const val PRODUCT_BARCODE_VALUE = "value"
const val PRODUCT_BARCODE_PRODUCT_PLU = "plu"

@Entity(
    tableName = PRODUCT_BARCODES_TABLE,
    primaryKeys = [PRODUCT_BARCODE_VALUE],
)
data class ProductBarcodeEntity(
    @ColumnInfo(name = PRODUCT_BARCODE_PRODUCT_PLU)
    val plu: String,
    @ColumnInfo(name = PRODUCT_BARCODE_VALUE)
    val barcode: String,
) {
    companion object {
        /**
         * Aliases the plu column name, so code can name the product id column through the class.
         */
        const val PRODUCT_ID_COLUMN = PRODUCT_BARCODE_PRODUCT_PLU
    }
}
