/*
 * Defines the Room table of layout items, one row per product keyed by its string id, plus a copy
 * extension that builds a new entity with chosen fields replaced and the rest taken from the
 * receiver. Column names come from the constants below: public ones can be reused in queries
 * outside this file, private ones only map fields here.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Renaming this changes the SQLite table Room reads and writes, so existing rows would not be
 * found without a migration.
 */
const val DB_LAYOUT_ITEM_TABLE = "LayoutItemEntity"
/**
 * Primary-key column, so a second insert with the same product id conflicts with the stored row.
 */
const val DB_LAYOUT_ITEM_ID = "productId"
private const val DB_LAYOUT_ITEM_PLU = "plu"
private const val DB_LAYOUT_ITEM_NAME = "name"
/**
 * Category ids are stored as integers.
 */
const val DB_LAYOUT_ITEM_CATEGORY_ID = "category_id"
private const val DB_LAYOUT_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_LAYOUT_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_LAYOUT_ITEM_UNIT = "unit"
private const val DB_LAYOUT_ITEM_STOCK = "stock"
/**
 * Nullable, like stock and both photo columns, so rows may omit these values.
 */
private const val DB_LAYOUT_ITEM_PRICE_TAG_STATE = "price_tag_state"
/**
 * Non-null integer state, exposed publicly for filtering queries.
 */
const val DB_LAYOUT_ITEM_STATE = "itemState"

/**
 * Старый вариант Layout
 */
@Entity(tableName = DB_LAYOUT_ITEM_TABLE)
@Suppress("DEPRECATION")
@Deprecated("")
data class LayoutItemEntity(
    @PrimaryKey @ColumnInfo(name = DB_LAYOUT_ITEM_ID) val id: String,
    @ColumnInfo(name = DB_LAYOUT_ITEM_PLU) val plu: String,
    @ColumnInfo(name = DB_LAYOUT_ITEM_NAME) val name: String,
    @ColumnInfo(DB_LAYOUT_ITEM_CATEGORY_ID) val categoryId: Int,
    @ColumnInfo(DB_LAYOUT_ITEM_PHOTO_THUMBNAIL) val photoThumbnail: String?,
    @ColumnInfo(DB_LAYOUT_ITEM_PHOTO_FULL_SIZE) val photoFullSize: String?,
    @ColumnInfo(DB_LAYOUT_ITEM_UNIT) val unit: String,
    @ColumnInfo(DB_LAYOUT_ITEM_STOCK) val stock: Float?,
    @ColumnInfo(DB_LAYOUT_ITEM_PRICE_TAG_STATE) val priceTagState: Int?,
    @ColumnInfo(DB_LAYOUT_ITEM_STATE) val state: Int
)

/**
 * Копия записи с заменой отдельных полей
 */
@Suppress("DEPRECATION", "EXTENSION_SHADOWED_BY_MEMBER")
fun LayoutItemEntity.copy(
    id: String = this.id,
    plu: String = this.plu,
    name: String = this.name,
    categoryId: Int = this.categoryId,
    photoThumbnail: String? = this.photoThumbnail,
    photoFullSize: String? = this.photoFullSize,
    unit: String = this.unit,
    stock: Float? = this.stock,
    priceTagState: Int? = this.priceTagState,
    state: Int = this.state
): LayoutItemEntity = LayoutItemEntity(
    id, plu, name, categoryId, photoThumbnail, photoFullSize, unit, stock, priceTagState, state
)
