/*
 * Defines the Room table of expiration-date task items. Each row holds one product's data
 * (identifiers, category, photos, stock, prices) and its markdown and write-off progress. The data
 * class maps column by column onto that table, and every column name comes from a constant
 * declared below it. Room needs a registered type converter to store markdownUntil, because it has
 * no built-in mapping for LocalDateTime.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * The unique index makes any insert whose taskItemId already exists in the table break a
 * constraint. What then happens depends on the conflict strategy of the DAO method doing the
 * insert.
 */
@Entity(
    tableName = DB_EXPIRATION_DATE_TASK_ITEM_TABLE,
    // The stacks' foreign key points at task_item_id, which SQLite allows only on a unique column.
    indices = [Index(value = [DB_EXPIRATION_DATE_TASK_ITEM_COMPOSITE_ID], unique = true)],
)
/**
 * Non-null properties become NOT NULL columns, and nullable ones accept NULL. The defaults on
 * absentInGk and markdownAllowed apply only when code builds an instance. Rows that Room reads
 * back take their values from the stored columns.
 */
data class ExpirationDateTaskItemEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_ID) val id: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_TASK_ID) val taskId: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_COMPOSITE_ID) val taskItemId: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_PLU) val plu: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_NAME) val name: String,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_CATEGORY) val category: Int,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_CATEGORY_CODE) val categoryCode: String?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_PHOTO_THUMBNAIL) val photoThumbnail: String?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_PHOTO_FULL_SIZE) val photoFullSize: String?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_STOCK) val stock: Float?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_UNIT) val unit: String?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_SELLING_PRICE) val sellingPrice: Float?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_REGULAR_PRICE) val regularPrice: Float?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_STATE) val state: String?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_IS_MARKDOWN_DONE) val isMarkdownDone: Boolean?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_IS_WRITE_OFF_DONE) val isWriteOffDone: Boolean?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_MARKDOWN_UNTIL) val markdownUntil: LocalDateTime?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_ABSENT_IN_GK) val absentInGk: Boolean = false,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_MARKDOWN_PRODUCT_TYPE) val markdownProductType: String?,
    @ColumnInfo(
        name = DB_EXPIRATION_DATE_TASK_ITEM_MARKDOWN_ALLOWED,
    ) val markdownAllowed: Boolean = false,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_MIN_MARKDOWN_PRICE) val minMarkdownPrice: Float?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_ALCOHOL_SET_SIZE) val alcoholSetSize: Int?,
    @ColumnInfo(name = DB_EXPIRATION_DATE_TASK_ITEM_MIN_RETAIL_PRICE) val minRetailPrice: Float?,
)

/**
 * This name is public, so queries outside this file can refer to the table without hard-coding the
 * string.
 */
const val DB_EXPIRATION_DATE_TASK_ITEM_TABLE: String = "expiration_date_task_item"

/**
 * The primary key column is separate from task_item_id, which has its own unique index.
 */
const val DB_EXPIRATION_DATE_TASK_ITEM_ID: String = "id"

/**
 * Many rows may share one task_id, because no uniqueness rule is placed on it.
 */
const val DB_EXPIRATION_DATE_TASK_ITEM_TASK_ID: String = "task_id"

/**
 * This constant names the column that the unique index covers, despite the COMPOSITE wording.
 */
const val DB_EXPIRATION_DATE_TASK_ITEM_COMPOSITE_ID: String = "task_item_id"

/**
 * Private constants like this one can be used only within this file.
 */
private const val DB_EXPIRATION_DATE_TASK_ITEM_PLU: String = "plu"

private const val DB_EXPIRATION_DATE_TASK_ITEM_NAME: String = "name"

/**
 * Category is stored as an integer, while category_code is a separate nullable string.
 */
const val DB_EXPIRATION_DATE_TASK_ITEM_CATEGORY: String = "category"

const val DB_EXPIRATION_DATE_TASK_ITEM_CATEGORY_CODE: String = "category_code"

private const val DB_EXPIRATION_DATE_TASK_ITEM_UNIT: String = "unit"

private const val DB_EXPIRATION_DATE_TASK_ITEM_PHOTO_THUMBNAIL: String = "photo_thumbnail"

private const val DB_EXPIRATION_DATE_TASK_ITEM_PHOTO_FULL_SIZE: String = "photo_full_size"

private const val DB_EXPIRATION_DATE_TASK_ITEM_STOCK: String = "stock"

private const val DB_EXPIRATION_DATE_TASK_ITEM_SELLING_PRICE: String = "selling_price"

private const val DB_EXPIRATION_DATE_TASK_ITEM_REGULAR_PRICE: String = "regular_price"

/**
 * State is stored as free text and may be NULL.
 */
const val DB_EXPIRATION_DATE_TASK_ITEM_STATE: String = "state"

private const val DB_EXPIRATION_DATE_TASK_ITEM_MIN_MARKDOWN_PRICE: String = "min_markdown_price"

/**
 * The column name reverses the word order of the constant's name. Changing either string alters
 * the schema and needs a migration.
 */
const val DB_EXPIRATION_DATE_TASK_ITEM_IS_MARKDOWN_DONE: String = "markdown_is_done"

const val DB_EXPIRATION_DATE_TASK_ITEM_IS_WRITE_OFF_DONE: String = "writeoff_is_done"

const val DB_EXPIRATION_DATE_TASK_ITEM_MARKDOWN_UNTIL: String = "markdown_until"

private const val DB_EXPIRATION_DATE_TASK_ITEM_MARKDOWN_PRODUCT_TYPE: String = "markdown_product_type"

/**
 * This column is never null for new instances, because its property defaults to false.
 */
private const val DB_EXPIRATION_DATE_TASK_ITEM_ABSENT_IN_GK: String = "absent_in_gk"

private const val DB_EXPIRATION_DATE_TASK_ITEM_MARKDOWN_ALLOWED: String = "markdown_allowed"

private const val DB_EXPIRATION_DATE_TASK_ITEM_ALCOHOL_SET_SIZE: String = "alcohol_set_size"

/**
 * Kept private, like the other price columns except the markdown flags.
 */
private const val DB_EXPIRATION_DATE_TASK_ITEM_MIN_RETAIL_PRICE: String = "min_retail_price"
