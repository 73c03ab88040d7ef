/*
 * Holds the table and column name constants for arrival pallet positions, plus a deprecated data
 * class with one field for each of those eight columns.
 */
package ru.x5.dalnetra.aura.common.database.entities

const val DB_ARRIVAL_PALLET_POSITION_TABLE = "arrival_pallet_position"
const val DB_ARRIVAL_PALLET_POSITION_ID = "id"
const val DB_ARRIVAL_PALLET_POSITION_PALLET_ID = "pallet_id"
const val DB_ARRIVAL_PALLET_POSITION_ARTICLE = "article"
const val DB_ARRIVAL_PALLET_POSITION_ITEM_NAME = "item_name"
/**
 * The stored column name is the short unit, not the longer name the constant suggests.
 */
const val DB_ARRIVAL_PALLET_POSITION_UNIT_OF_MEASURE_CODE = "unit"
const val DB_ARRIVAL_PALLET_POSITION_TARGET_QUANTITY = "target_quantity"
const val DB_ARRIVAL_PALLET_POSITION_IMAGE_THUMBNAIL = "image_thumbnail"
const val DB_ARRIVAL_PALLET_POSITION_IMAGE_FULL_SIZE = "image_full_size"

/**
 * The empty deprecation message gives a warning at each use without a replacement hint; id is a
 * String while palletId is a Long.
 */
@Deprecated("")
data class ArrivalPalletPositionEntity(
    val id: String,
    val palletId: Long,
    val article: String,
    val itemName: String,
    val unitOfMeasureCode: String,
    val targetQuantity: Float?,
    val imageThumbnail: String?,
    val imageFullSize: String?
)
