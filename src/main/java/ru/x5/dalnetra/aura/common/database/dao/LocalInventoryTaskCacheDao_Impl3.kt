/*
 * Binds a ProductBarcodeEntity to an INSERT OR REPLACE statement on product_barcodes, one row per
 * entity.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.ProductBarcodeEntity

class LocalInventoryTaskCacheDao_Impl3: EntityInsertAdapter<ProductBarcodeEntity>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `product_barcodes` (`plu`,`value`) VALUES (?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: ProductBarcodeEntity
    ) {
        // Indexes start at 1 and follow the column order in createQuery: plu first, then value,
        // taken from entity.barcode.
        statement.bindText(1, entity.plu)
        statement.bindText(2, entity.barcode)
    }
}
