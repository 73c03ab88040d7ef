/*
 * Describes a product row with its PLU, pallet id and number, quantities, unit, defect types and
 * photo links, plus constants naming its table and columns.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
data class InvoiceProductEntity(
    val id: Long,
    val plu: String,
    val name: String,
    val palletId: Long,
    val palletNumber: String,
    val stock: Float?,
    val defectTypes: List<String>,
    val availableQuantity: Float?,
    val quantity: Float,
    val unit: String,
    val thumbnail: String?,
    val fullSizePhotoUrl: String?,
)

/**
 * Unlike the other tables here, this table name repeats the class name.
 */
const val INVOICE_PRODUCT_TABLE = "InvoiceProductEntity"

const val INVOICE_PRODUCT_ID = "id"
const val INVOICE_PRODUCT_PLU = "plu"
const val INVOICE_PRODUCT_NAME = "name"
const val INVOICE_PRODUCT_PALLET_ID = "pallet_id"
const val INVOICE_PRODUCT_PALLET_NUMBER = "pallet_number"
/**
 * Several columns differ from their properties: stock maps to productStock, defectTypes to defect,
 * thumbnail to thumbnailUrl and fullSizePhotoUrl to photoUrl.
 */
const val INVOICE_PRODUCT_STOCK = "productStock"
const val INVOICE_PRODUCT_DEFECT_TYPES = "defect"
const val INVOICE_PRODUCT_AVAILABLE_QUANTITY = "availableQuantity"
const val INVOICE_PRODUCT_QUANTITY = "quantity"
const val INVOICE_PRODUCT_UNIT = "unit"
const val INVOICE_PRODUCT_THUMBNAIL = "thumbnailUrl"
const val INVOICE_PRODUCT_FULL_SIZE_PHOTO_URL = "photoUrl"
