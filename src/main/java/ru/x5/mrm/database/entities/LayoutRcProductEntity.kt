/*
 * Defines the Room table of products placed in roll cages. Each row points to a roll cage through
 * the roll_cage_id column under a cascading foreign key, so deleting a cage row also deletes its
 * products. Row ids are generated on insert, and the plu and roll_cage_id columns are indexed for
 * lookups. Apart from the id, plu, cage link and status, every field may be null.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Room turns on foreign key checks, so inserting a product whose rollCageId matches no roll cage
 * id fails. CASCADE removes a product as soon as its cage is deleted.
 */
@Entity(
    tableName = DB_LAYOUT_RC_PRODUCT_TABLE,
    foreignKeys = [
        ForeignKey(
            entity = LayoutRcRollCageEntity::class,
            parentColumns = [DB_LAYOUT_RC_ROLL_CAGE_ID],
            childColumns = [DB_LAYOUT_RC_PRODUCT_ROLL_CAGE_ID],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Leaving id at its default of 0 lets SQLite assign a new row id on insert. rollCageId is a String
 * to match the roll cage's String primary key.
 */
data class LayoutRcProductEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_ID)
    val id: Int = 0,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_PLU, index = true)
    val plu: String,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_UI3_CODE)
    val ui3Code: String?,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_UI3)
    val ui3: String?,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_ROLL_CAGE_ID, index = true)
    val rollCageId: String,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_NAME)
    val name: String?,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_POSTED_QUANTITY)
    val postedQuantity: Float?,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_STATUS)
    val status: String,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_QUANTITY)
    val quantity: Float?,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_SELLING_PRICE)
    val sellingPrice: Float?,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_REGULAR_PRICE)
    val regularPrice: Float?,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_UNIT)
    val unit: String?,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,
    @ColumnInfo(name = DB_LAYOUT_RC_PRODUCT_PHOTO_FULL_SIZE)
    val photoFullSize: String?
)

const val DB_LAYOUT_RC_PRODUCT_TABLE = "layout_rc_product"

const val DB_LAYOUT_RC_PRODUCT_ID = "id"

const val DB_LAYOUT_RC_PRODUCT_PLU = "plu"

/**
 * This is the child column of the foreign key declared above. Its index comes from index = true on
 * the property.
 */
const val DB_LAYOUT_RC_PRODUCT_ROLL_CAGE_ID = "roll_cage_id"

const val DB_LAYOUT_RC_PRODUCT_NAME = "name"

/**
 * The column names from here through photo_full_size are private to this file.
 */
private const val DB_LAYOUT_RC_PRODUCT_POSTED_QUANTITY = "posted_quantity"

private const val DB_LAYOUT_RC_PRODUCT_STATUS = "status"

private const val DB_LAYOUT_RC_PRODUCT_QUANTITY = "quantity"

private const val DB_LAYOUT_RC_PRODUCT_SELLING_PRICE = "selling_price"

private const val DB_LAYOUT_RC_PRODUCT_REGULAR_PRICE = "regular_price"

private const val DB_LAYOUT_RC_PRODUCT_UNIT = "unit"

private const val DB_LAYOUT_RC_PRODUCT_PHOTO_THUMBNAIL = "photo_thumbnail"

private const val DB_LAYOUT_RC_PRODUCT_PHOTO_FULL_SIZE = "photo_full_size"

const val DB_LAYOUT_RC_PRODUCT_UI3 = "ui3"

/**
 * The ui3Code property is stored in a column named merch_group_id, not ui3_code. Raw queries must
 * use this value.
 */
const val DB_LAYOUT_RC_PRODUCT_UI3_CODE = "merch_group_id"
