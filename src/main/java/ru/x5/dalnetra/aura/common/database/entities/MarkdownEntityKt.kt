/*
 * Holds only the table and column names for the markdown product table; no entity class is
 * declared here. The JvmName annotation makes Java callers see these constants on a class named
 * MarkdownEntityKt.
 */
@file:JvmName("MarkdownEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_MARKDOWN_PRODUCT_TABLE = "una_migration_markdown_product_table"
const val DB_MARKDOWN_PRODUCT_ID = "product_id"
/**
 * Several names here, such as plu, name, selling_price, stock and unit, repeat the manual task
 * item columns; they do not clash because they belong to a different table.
 */
const val DB_MARKDOWN_PRODUCT_PLU = "plu"
const val DB_MARKDOWN_PRODUCT_NAME = "name"
const val DB_MARKDOWN_PRODUCT_THUMBNAIL = "thumbnail"
const val DB_MARKDOWN_PRODUCT_SELLING_PRICE = "selling_price"
const val DB_MARKDOWN_PRODUCT_MIN_MARKDOWN_PRICE = "min_markdown_price"
const val DB_MARKDOWN_PRODUCT_MAX_MARKDOWN_PRICE = "max_markdown_price"
const val DB_MARKDOWN_PRODUCT_STOCK = "stock"
const val DB_MARKDOWN_PRODUCT_QUANTITY_FOR_MARKDOWN = "quantity_for_markdown"
const val DB_MARKDOWN_PRODUCT_UNIT = "unit"
const val DB_MARKDOWN_PRODUCT_SCANNED_BARCODE = "scanned_barcode"
/**
 * The constant name is shorter than the stored column name, so queries must use the constant or
 * the full string.
 */
const val DB_MARKDOWN_PRODUCT_SCANNED_BARCODE_IS_CIS_OR_AS = "scanned_barcode_is_cis_or_alcohol_stamp"
const val DB_MARKDOWN_PRODUCT_MARKDOWN_ALLOWED = "markdown_allowed"
/**
 * The constant omits the word photo, but the column is photo_full_size.
 */
const val DB_MARKDOWN_PRODUCT_FULL_SIZE = "photo_full_size"
const val DB_MARKDOWN_PRODUCT_REGULAR_PRICE = "regular_price"
const val DB_MARKDOWN_PRODUCT_WEIGHT = "weight"
const val DB_MARKDOWN_PRODUCT_CATEGORY_CODE = "category_code"
const val DB_MARKDOWN_PRODUCT_CATEGORY_NAME = "category_name"
const val DB_MARKDOWN_PRODUCT_NOT_FOUND_IN_GK = "not_found_in_gk"
const val DB_MARKDOWN_PRODUCT_ALCOHOL_SET_SIZE = "alcohol_set_size"
const val DB_MARKDOWN_PRODUCT_TYPE = "markdown_product_type"
const val DB_MARKDOWN_PRODUCT_MIN_RETAIL_PRICE = "min_retail_price"
const val DB_MARKDOWN_PRODUCT_CATEGORY_ID = "category_id"
const val DB_MARKDOWN_PRODUCT_ADD_DATE = "add_date"
