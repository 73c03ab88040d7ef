/*
 * Stores each invoice line as a Room row keyed by an id the caller supplies, holding the product's
 * code, name, pallet, quantities, unit, defect types and photo links. Quantity is non-null, but
 * stock and available quantity can be null, so readers must handle a missing value for those two.
 * No column ties a row to an invoice, so pallet id and pallet number are its only grouping
 * columns.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val INVOICE_PRODUCT_AVAILABLE_QUANTITY = "available_quantity"
/**
 * Defect types are a List<String>, which Room needs a type converter to store.
 */
const val INVOICE_PRODUCT_DEFECT_TYPES = "defect_types"
const val INVOICE_PRODUCT_FULL_SIZE_PHOTO_URL = "full_size_photo_url"
const val INVOICE_PRODUCT_ID = "id"
const val INVOICE_PRODUCT_NAME = "name"
const val INVOICE_PRODUCT_PALLET_ID = "pallet_id"
const val INVOICE_PRODUCT_PALLET_NUMBER = "pallet_number"
const val INVOICE_PRODUCT_PLU = "plu"
const val INVOICE_PRODUCT_QUANTITY = "quantity"
const val INVOICE_PRODUCT_STOCK = "stock"
const val INVOICE_PRODUCT_TABLE = "invoice_product_table"
const val INVOICE_PRODUCT_THUMBNAIL = "thumbnail"
const val INVOICE_PRODUCT_UNIT = "unit"

@Entity(tableName = INVOICE_PRODUCT_TABLE)
class InvoiceProductEntity(
    @PrimaryKey @ColumnInfo(name = INVOICE_PRODUCT_ID)
    val id: Long,

    @ColumnInfo(name = INVOICE_PRODUCT_PLU)
    val plu: String,

    @ColumnInfo(name = INVOICE_PRODUCT_NAME)
    val name: String,

    @ColumnInfo(name = INVOICE_PRODUCT_PALLET_ID)
    val palletId: Long,

    @ColumnInfo(name = INVOICE_PRODUCT_PALLET_NUMBER)
    val palletNumber: String,

    @ColumnInfo(name = INVOICE_PRODUCT_STOCK)
    val stock: Float?,

    @ColumnInfo(name = INVOICE_PRODUCT_DEFECT_TYPES)
    val defectTypes: List<String>,

    @ColumnInfo(name = INVOICE_PRODUCT_AVAILABLE_QUANTITY)
    val availableQuantity: Float?,

    @ColumnInfo(name = INVOICE_PRODUCT_QUANTITY)
    val quantity: Float,

    @ColumnInfo(name = INVOICE_PRODUCT_UNIT)
    val unit: String,

    @ColumnInfo(name = INVOICE_PRODUCT_THUMBNAIL)
    val thumbnail: String?,

    @ColumnInfo(name = INVOICE_PRODUCT_FULL_SIZE_PHOTO_URL)
    val fullSizePhotoUrl: String?
)
