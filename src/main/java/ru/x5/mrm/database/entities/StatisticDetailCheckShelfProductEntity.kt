package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id left at its default of 0 is generated on insert, so each product gets its own row.
 * leftOverDetected is a nullable Boolean stored as INTEGER 1 or 0, with NULL kept as a third state
 * distinct from false. Unlike the check-shelf detail table, left_over here has no default and may
 * be NULL.
 */
@Entity(tableName = DB_STATISTIC_DETAIL_CHECK_SHELF_TABLE)
class StatisticDetailCheckShelfProductEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_ID)
    val id: Int = 0,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_PLU)
    val plu: String,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_NAME)
    val name: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_PRICE)
    val price: Float? = null,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_QUANTITY)
    val quantity: Float?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_THUMBNAIL)
    val thumbnail: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_FULL_SIZE)
    val fullSize: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_SUBTYPE)
    val subtype: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_STOCK)
    val stock: Float?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_STATUS)
    val statusShelf: Int?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_UNIT)
    val unit: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_LEFT_OVER)
    val leftOver: Float?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_SHELF_LEFT_OVER_DETECTED)
    val leftOverDetected: Boolean?
)

const val DB_STATISTIC_DETAIL_CHECK_SHELF_TABLE = "statistic_detail_check_shelf"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_ID = "id"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_PLU = "plu"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_NAME = "name"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_PRICE = "price"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_QUANTITY = "quantity"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_THUMBNAIL = "thumbnail"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_FULL_SIZE = "full_size"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_SUBTYPE = "subtype"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_STOCK = "stock"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_STATUS = "status_shelf"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_UNIT = "unit"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_LEFT_OVER = "left_over"
const val DB_STATISTIC_DETAIL_CHECK_SHELF_LEFT_OVER_DETECTED = "left_over_detected"
