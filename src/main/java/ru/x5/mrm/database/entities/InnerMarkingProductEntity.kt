/*
 * Column names and a Room entity for the inner_marking_product table. Each row carries its own
 * String id and a receiptId string, along with product details, quantities and an optional
 * position. Only the table, id, receiptId, plu and barcode column names are public, so queries
 * outside this file can use them; the rest stay private to this file.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

const val DB_INNER_MARKING_PRODUCT_TABLE: String = "inner_marking_product"

const val DB_INNER_MARKING_PRODUCT_ID: String = "id"

const val DB_INNER_MARKING_PRODUCT_RECEIPT_ID: String = "receiptId"

const val DB_INNER_MARKING_PRODUCT_PLU: String = "plu"

const val DB_INNER_MARKING_PRODUCT_BARCODE: String = "barcode"

private const val DB_INNER_MARKING_PRODUCT_NAME: String = "name"

private const val DB_INNER_MARKING_PRODUCT_PHOTO_THUMBNAIL: String = "photo_thumbnail"

private const val DB_INNER_MARKING_PRODUCT_PHOTO_FULL_SIZE: String = "photo_full_size"

private const val DB_INNER_MARKING_PRODUCT_UNIT: String = "unit"

/**
 * required_quantity and marked_quantity map to nullable Float properties, so a missing value is
 * stored as NULL rather than as zero.
 */
private const val DB_INNER_MARKING_PRODUCT_REQUIRED_QUANTITY: String = "required_quantity"

private const val DB_INNER_MARKING_PRODUCT_MARKED_QUANTITY: String = "marked_quantity"

/**
 * The expiration date is a LocalDateTime, which Room can store only through a registered type
 * converter.
 */
private const val DB_INNER_MARKING_PRODUCT_EXPIRATION_DATE: String = "expiration_date"

/**
 * The product's place in its receipt, by which the DAO orders a receipt's products.
 */
private const val DB_INNER_MARKING_PRODUCT_POSITION: String = "position"

/**
 * As a data class, its equals, hashCode and copy cover every column. The id is a String primary
 * key with no auto-generation, so callers must supply a unique one. position defaults to null, so
 * callers may omit it.
 */
@Entity(tableName = DB_INNER_MARKING_PRODUCT_TABLE)
data class InnerMarkingProductEntity (
    @PrimaryKey
    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_ID)
    val id: String,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_RECEIPT_ID)
    val receiptId: String,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_PLU)
    val plu: String,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_BARCODE)
    val barcode: String?,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_NAME)
    val name: String?,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_PHOTO_FULL_SIZE)
    val photoFullSize: String?,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_UNIT)
    val unit: String?,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_REQUIRED_QUANTITY)
    val requiredQuantity: Float?,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_MARKED_QUANTITY)
    val markedQuantity: Float?,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_EXPIRATION_DATE)
    val expirationDate: LocalDateTime?,

    @ColumnInfo(name = DB_INNER_MARKING_PRODUCT_POSITION)
    val position: Int? = null
)
