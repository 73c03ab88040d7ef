/*
 * Defines the Room table of goods positions counted on act pallets, one row per position per
 * pallet. Each row holds the article, name, unit, incoming and counted quantities, an optional
 * expiry, photo links, optional box data and a list of affordance strings. The class gives Room
 * the row shape, and the constants below give the table and column names, so queries use the same
 * strings as the schema.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.time.LocalDateTime

/**
 * A position id alone is not unique, because the same id may be stored once per pallet. pallet_id
 * gets its own index because the composite key index starts with id and cannot serve lookups by
 * pallet_id alone.
 */
@Entity(
    tableName = DB_ACT_PALLET_POSITION_TABLE,
    primaryKeys = [DB_ACT_PALLET_POSITION_ID, DB_ACT_PALLET_POSITION_PALLET_ID],
    indices = [Index(DB_ACT_PALLET_POSITION_PALLET_ID)]
)
/**
 * Room cannot store LocalDateTime or List<String> by itself, so these rows load and save only if
 * the database registers converters for them. All five box fields are nullable, so a position can
 * be kept without any box.
 */
class ActPalletPositionEntity(
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_ID)
    val id: String,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_PALLET_ID)
    val palletId: Long,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_ARTICLE)
    val article: String,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_ITEM_NAME)
    val itemName: String,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_UNIT_OF_MEASURE_CODE)
    val unitOfMeasureCode: String,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_INCOMING_QUANTITY)
    val incomingQuantity: Float,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_EXPIRATION_DATETIME)
    val expirationDateTime: LocalDateTime?,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_COUNTED_QUANTITY)
    val countedQuantity: Float,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_SHELF_LIFE_FOR_OVER_DELIVERED_REQUIRED)
    val shelfLifeForOverDeliveredRequired: String,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_IS_ENTRUSTED)
    val isEntrusted: Boolean,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_PHOTO_THUMBNAIL)
    val thumbnail: String?,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_PHOTO_FULL_SIZE)
    val fullSizePhotoUrl: String?,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_BOX_ID)
    val boxId: Int?,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_BOX_NUMBER)
    val boxNumber: String?,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_BOX_CHECK_STATUS)
    val boxCheckStatus: String?,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_BOX_IS_VIRTUAL)
    val boxIsVirtual: Boolean?,
    @ColumnInfo(name = DB_ACT_PALLET_POSITION_AFFORDANCES)
    val affordances: List<String>
)

const val DB_ACT_PALLET_POSITION_TABLE = "act_pallet_position"
const val DB_ACT_PALLET_POSITION_ID = "id"
const val DB_ACT_PALLET_POSITION_PALLET_ID = "pallet_id"
const val DB_ACT_PALLET_POSITION_ARTICLE = "article"
const val DB_ACT_PALLET_POSITION_ITEM_NAME = "item_name"
const val DB_ACT_PALLET_POSITION_UNIT_OF_MEASURE_CODE = "unit_of_measure_code"
const val DB_ACT_PALLET_POSITION_INCOMING_QUANTITY = "incoming_quantity"
const val DB_ACT_PALLET_POSITION_COUNTED_QUANTITY = "counted_quantity"
const val DB_ACT_PALLET_POSITION_EXPIRATION_DATETIME = "expiration_date_time"
/**
 * Unlike the snake_case columns around it, this name is camelCase. Each string here is the stored
 * column name, so changing any of them renames a column in the schema and needs a database
 * migration.
 */
const val DB_ACT_PALLET_POSITION_SHELF_LIFE_FOR_OVER_DELIVERED_REQUIRED = "shelfLifeForOverDeliveredRequired"
const val DB_ACT_PALLET_POSITION_IS_ENTRUSTED = "is_entrusted"
const val DB_ACT_PALLET_POSITION_PHOTO_THUMBNAIL = "photo_thumbnail"
const val DB_ACT_PALLET_POSITION_PHOTO_FULL_SIZE = "photo_full_size"
const val DB_ACT_PALLET_POSITION_BOX_ID = "box_id"
const val DB_ACT_PALLET_POSITION_BOX_NUMBER = "box_number"
const val DB_ACT_PALLET_POSITION_BOX_CHECK_STATUS = "box_check_status"
const val DB_ACT_PALLET_POSITION_BOX_IS_VIRTUAL = "box_is_virtual"
const val DB_ACT_PALLET_POSITION_AFFORDANCES = "affordances"
