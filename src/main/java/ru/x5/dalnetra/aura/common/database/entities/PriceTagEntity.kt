/*
 * Stores a price tag as a Room row: product PLU and name, an optional photo and an optional layout
 * type name.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DB_PRICE_TAG_TABLE)
data class PriceTagEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_PRICE_TAG_ID)
    val id: Int = 0,

    @ColumnInfo(name = DB_PRICE_TAG_PLU)
    val plu: String,

    @ColumnInfo(name = DB_PRICE_TAG_PRODUCT_NAME)
    val productName: String,

    @ColumnInfo(name = DB_PRICE_TAG_PHOTO)
    val photo: String?,

    /** Имя типа схемы размещения ценника */
    @ColumnInfo(name = DB_PRICE_TAG_LAYOUT_TYPE_NAME)
    val layoutTypeName: String?
)

const val DB_PRICE_TAG_TABLE = "price_tag"

const val DB_PRICE_TAG_ID = "id"

const val DB_PRICE_TAG_PLU = "plu"

const val DB_PRICE_TAG_PRODUCT_NAME = "product_name"

const val DB_PRICE_TAG_PHOTO = "photo"

/**
 * layoutTypeName is stored under the shorter column name layout.
 */
const val DB_PRICE_TAG_LAYOUT_TYPE_NAME = "layout"
