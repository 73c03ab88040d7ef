/*
 * Holds one product line of a markdown indigo application: its name, plu, photo, category, unit,
 * stock, quantity, expiration date, current and new prices, percent, comment and state, plus a
 * second stock and current price under the names oldStock and oldCurrentPrice. Rows link to an
 * application only through the application_id value, since no foreign key is declared. All column
 * names are public so other files can use them in queries.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDateTime

/**
 * The key is composite_id, not id, so several rows may share the same id or application id as long
 * as their composite_id values differ.
 */
@Entity(
    tableName = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_TABLE,
    primaryKeys = [DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_COMPOSITE_ID]
)
/**
 * Room makes each non-null Kotlin type a NOT NULL column, so every field except photoUrl and state
 * needs a value on insert; expirationDate, a LocalDateTime, needs a type converter.
 */
class MarkdownIndigoApplicationProductEntity(
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_ID) val id: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_APPLICATION_ID) val applicationId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_COMPOSITE_ID) val compositeId: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_NAME) val name: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PLU) val plu: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PHOTO) val photoUrl: String?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_CATEGORY_NAME) val categoryName: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_UNIT) val unit: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STOCK) val stock: Float,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_QUANTITY) val quantity: Float,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_EXPIRATION_DATE) val expirationDate: LocalDateTime,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_CURRENT_PRICE) val currentPrice: Float,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_NEW_PRICE) val newPrice: Float,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PERCENT) val percent: Float,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_COMMENT) val comment: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE) val state: Int?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_OLD_STOCK) val oldStock: Float,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_OLD_CURRENT_PRICE) val oldCurrentPrice: Float
)

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_TABLE =
    "markdown_indigo_application_app_product"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_ID = "id"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_APPLICATION_ID = "application_id"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_COMPOSITE_ID = "composite_id"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_NAME = "name"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PLU = "plu"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PHOTO = "photo"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_UNIT = "unit"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STOCK = "stock"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_QUANTITY = "quantity"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_EXPIRATION_DATE = "expiration_date"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_CURRENT_PRICE = "current_price"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_NEW_PRICE = "new_price"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PERCENT = "percent"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_COMMENT = "comment"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE = "state"

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_CATEGORY_NAME = "category_name"

/**
 * The property oldStock is stored in a column named actual_stock, so raw SQL must use that name,
 * not old_stock.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_OLD_STOCK = "actual_stock"

/**
 * Likewise, oldCurrentPrice is stored in the actual_current_price column.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_OLD_CURRENT_PRICE = "actual_current_price"
