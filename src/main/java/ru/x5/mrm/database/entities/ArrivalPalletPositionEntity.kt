/*
 * Defines the Room table of planned positions on arrival pallets, one row per position per pallet.
 * Each row holds the article, item name, unit, an optional target quantity and optional image
 * links.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The key pairs id with pallet_id. pallet_id is indexed separately because the key index leads
 * with id and cannot serve lookups by pallet alone.
 */
@Entity(
    tableName = DB_ARRIVAL_PALLET_POSITION_TABLE,
    primaryKeys = [DB_ARRIVAL_PALLET_POSITION_ID, DB_ARRIVAL_PALLET_POSITION_PALLET_ID],
    indices = [Index(DB_ARRIVAL_PALLET_POSITION_PALLET_ID)]
)
class ArrivalPalletPositionEntity(
    @ColumnInfo(name = DB_ARRIVAL_PALLET_POSITION_ID)
    val id: String,
    @ColumnInfo(name = DB_ARRIVAL_PALLET_POSITION_PALLET_ID)
    val palletId: Long,
    @ColumnInfo(name = DB_ARRIVAL_PALLET_POSITION_ARTICLE)
    val article: String,
    @ColumnInfo(name = DB_ARRIVAL_PALLET_POSITION_ITEM_NAME)
    val itemName: String,
    @ColumnInfo(name = DB_ARRIVAL_PALLET_POSITION_UNIT_OF_MEASURE_CODE)
    val unitOfMeasureCode: String,
    @ColumnInfo(name = DB_ARRIVAL_PALLET_POSITION_TARGET_QUANTITY)
    val targetQuantity: Float?,
    @ColumnInfo(name = DB_ARRIVAL_PALLET_POSITION_IMAGE_THUMBNAIL)
    val imageThumbnail: String?,
    @ColumnInfo(name = DB_ARRIVAL_PALLET_POSITION_IMAGE_FULL_SIZE)
    val imageFullSize: String?,
)

const val DB_ARRIVAL_PALLET_POSITION_TABLE = "arrival_pallet_position"
const val DB_ARRIVAL_PALLET_POSITION_ID = "id"
const val DB_ARRIVAL_PALLET_POSITION_PALLET_ID = "pallet_id"
const val DB_ARRIVAL_PALLET_POSITION_ARTICLE = "article"
const val DB_ARRIVAL_PALLET_POSITION_ITEM_NAME = "item_name"
/**
 * The property is unitOfMeasureCode, but the stored column is just unit, so raw queries must use
 * this constant's value.
 */
const val DB_ARRIVAL_PALLET_POSITION_UNIT_OF_MEASURE_CODE = "unit"
const val DB_ARRIVAL_PALLET_POSITION_TARGET_QUANTITY = "target_quantity"
const val DB_ARRIVAL_PALLET_POSITION_IMAGE_THUMBNAIL = "image_thumbnail"
const val DB_ARRIVAL_PALLET_POSITION_IMAGE_FULL_SIZE = "image_full_size"
