/*
 * Defines the Room table of markdown product rows and the column-name constants it is built from.
 * Each constant is the exact stored column name, and the entity maps one constructor property to
 * each column, with the string id as primary key. Nullable Kotlin properties become nullable
 * columns. Non-null ones, including the Boolean and Float fields, are stored as NOT NULL and must
 * always hold a value.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * These constants are public, so code outside this file can name the same table and columns in
 * queries. Changing any string renames the stored table or column, which changes the database
 * schema.
 */
const val DB_MARKDOWN_PRODUCT_TABLE = "markdown_product"
const val DB_MARKDOWN_PRODUCT_ID = "id"
const val DB_MARKDOWN_PRODUCT_PLU = "plu"
const val DB_MARKDOWN_PRODUCT_NAME = "name"
const val DB_MARKDOWN_PRODUCT_ADD_DATE = "add_date"
const val DB_MARKDOWN_PRODUCT_CATEGORY_ID = "category_id"
const val DB_MARKDOWN_PRODUCT_CATEGORY_CODE = "category_code"
const val DB_MARKDOWN_PRODUCT_CATEGORY_NAME = "category_name"
const val DB_MARKDOWN_PRODUCT_THUMBNAIL = "thumbnail"
const val DB_MARKDOWN_PRODUCT_FULL_SIZE = "photo_full_size"
const val DB_MARKDOWN_PRODUCT_SCANNED_BARCODE = "scanned_barcode"
/**
 * The stored column name is spelled out in full, so it differs from the shorter constant name;
 * queries must use the constant or this exact string.
 */
const val DB_MARKDOWN_PRODUCT_SCANNED_BARCODE_IS_CIS_OR_AS = "scanned_barcode_is_cis_or_alcohol_stamp"
const val DB_MARKDOWN_PRODUCT_TYPE = "markdown_product_type"
const val DB_MARKDOWN_PRODUCT_MARKDOWN_ALLOWED = "markdown_allowed"
const val DB_MARKDOWN_PRODUCT_UNIT = "unit"
const val DB_MARKDOWN_PRODUCT_QUANTITY_FOR_MARKDOWN = "quantity_for_markdown"
const val DB_MARKDOWN_PRODUCT_STOCK = "stock"
const val DB_MARKDOWN_PRODUCT_REGULAR_PRICE = "regular_price"
const val DB_MARKDOWN_PRODUCT_SELLING_PRICE = "selling_price"
const val DB_MARKDOWN_PRODUCT_MIN_MARKDOWN_PRICE = "min_markdown_price"
const val DB_MARKDOWN_PRODUCT_MAX_MARKDOWN_PRICE = "max_markdown_price"
const val DB_MARKDOWN_PRODUCT_WEIGHT = "weight"
const val DB_MARKDOWN_PRODUCT_ALCOHOL_SET_SIZE = "alcohol_set_size"
const val DB_MARKDOWN_PRODUCT_MIN_RETAIL_PRICE = "min_retail_price"
const val DB_MARKDOWN_PRODUCT_NOT_FOUND_IN_GK = "not_found_in_gk"

@Entity(
    tableName = DB_MARKDOWN_PRODUCT_TABLE
)
/**
 * As a data class, two entities with equal field values compare equal, and copy() can derive a
 * changed row. Kotlin defaults here apply only when a caller omits the argument. They do not
 * become SQL column defaults, and Room supplies the stored value when it reads a row. addDate is
 * taken as the current local time when the object is built, so it records construction, not the
 * moment of insertion. notFoundInGk has no default, unlike the other Booleans, so every caller
 * must pass it.
 */
data class MarkdownProductEntity (
    @PrimaryKey
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_ID)
    val id: String,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_PLU)
    val plu: String,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_NAME)
    val name: String?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_CATEGORY_ID)
    val categoryId: Int,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_ADD_DATE)
    val addDate: LocalDateTime = LocalDateTime.now(),
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_CATEGORY_CODE)
    val categoryCode: String?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_CATEGORY_NAME)
    val categoryName: String?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_THUMBNAIL)
    val thumbnail: String?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_FULL_SIZE)
    val photoFullSize: String?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_SCANNED_BARCODE)
    val scannedBarcode: String?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_SCANNED_BARCODE_IS_CIS_OR_AS)
    val scannedBarcodeIsCisOrAlcoholStamp: Boolean = false,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_TYPE)
    val markdownType: String?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_MARKDOWN_ALLOWED)
    val markdownAllowed: Boolean = false,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_UNIT)
    val unit: String?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_QUANTITY_FOR_MARKDOWN)
    val quantityForMarkdown: Float = 0f,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_STOCK)
    val stock: Float?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_REGULAR_PRICE)
    val regularPrice: Float?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_SELLING_PRICE)
    val sellingPrice: Float?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_MIN_MARKDOWN_PRICE)
    val minMarkdownPrice: Float?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_MAX_MARKDOWN_PRICE)
    val maxMarkdownPrice: Float?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_WEIGHT)
    val weight: Float?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_ALCOHOL_SET_SIZE)
    val alcoholSetSize: Int?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_MIN_RETAIL_PRICE)
    val minRetailPrice: Float?,
    @ColumnInfo(name = DB_MARKDOWN_PRODUCT_NOT_FOUND_IN_GK)
    val notFoundInGk: Boolean
)
