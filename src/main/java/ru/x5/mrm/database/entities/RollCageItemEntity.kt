/*
 * Room entity for the roll cage item table: each row is one product in a roll cage, linked to it
 * through rollCageId and keyed by its own string id. The roll cage link is a plain column with no
 * declared foreign key, so orphan items are possible and are not removed with their cage.
 * Quantities are nullable floats, so a missing value is null rather than zero. The two date fields
 * are LocalDateTime, which Room cannot store by itself, so the database needs a registered type
 * converter for that type.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Only id, rollCageId, plu and status are NOT NULL columns; every other field may be absent.
 * Because id is the primary key, inserting a second item with the same id conflicts, and the DAO's
 * conflict strategy decides whether it replaces the old row or fails.
 */
@Entity(tableName = PALLET_SORTING_RC_ROLL_CAGE_ITEM_TABLE)
data class RollCageItemEntity(
    @PrimaryKey
    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_ID)
    val id: String,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_ROLL_CAGE_ID)
    val rollCageId: String,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_NAME)
    val name: String?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_PLU)
    val plu: String,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_CATEGORY)
    val category: String?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_QUANTITY)
    val quantity: Float?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_STOCK)
    val stock: Float?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_UNIT)
    val unit: String?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_STATUS)
    val status: String,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_EXPIRATION_DATE)
    val expirationDate: LocalDateTime?,

    @ColumnInfo(name = PALLET_SORTING_RC_ROLL_CAGE_ITEM_RELEASE_DATE)
    val releaseDate: LocalDateTime?
)

/**
 * The table name is "roll_cage_item" with no "_table" suffix, unlike the roll cage table; queries
 * must use it exactly as written.
 */
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_TABLE = "roll_cage_item"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_ID = "id"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_ROLL_CAGE_ID = "roll_cage_id"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_NAME = "name"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_PLU = "plu"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_CATEGORY = "category"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_QUANTITY = "quantity"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_STOCK = "stock"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_UNIT = "unit"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_STATUS = "status"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_EXPIRATION_DATE = "expiration_date"
const val PALLET_SORTING_RC_ROLL_CAGE_ITEM_RELEASE_DATE = "release_date"
