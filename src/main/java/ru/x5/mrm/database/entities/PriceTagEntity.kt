/*
 * Defines the Room table of price tags, each holding a PLU, a product name and optional photo and
 * layout values, with Room assigning the Int id.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_PRICE_TAG_TABLE = "price_tag"

const val DB_PRICE_TAG_ID = "id"
const val DB_PRICE_TAG_PLU = "plu"
const val DB_PRICE_TAG_PRODUCT_NAME = "product_name"
const val DB_PRICE_TAG_PHOTO = "photo"
const val DB_PRICE_TAG_LAYOUT_TYPE_NAME = "layout"

/**
 * With autoGenerate, an id of 0 is treated as unset, so inserting a tag built with the default id
 * adds a new row instead of replacing an existing one.
 */
@Entity(tableName = DB_PRICE_TAG_TABLE)
class PriceTagEntity (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_PRICE_TAG_ID)
    val id: Int = 0,
    @ColumnInfo(name = DB_PRICE_TAG_PLU)
    val plu: String,
    @ColumnInfo(name = DB_PRICE_TAG_PRODUCT_NAME)
    val productName: String,
    @ColumnInfo(name = DB_PRICE_TAG_PHOTO)
    val photo: String?,
    @ColumnInfo(name = DB_PRICE_TAG_LAYOUT_TYPE_NAME)
    val layoutTypeName: String?
)
