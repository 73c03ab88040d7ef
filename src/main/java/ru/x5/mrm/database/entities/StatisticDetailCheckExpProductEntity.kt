/*
 * Defines the Room row for one product in an expiry-check statistic, with the constants naming its
 * table and columns. Only id and plu are non-null; every other field may be NULL. Price and ean
 * default to null, so callers may omit them.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * autoGenerate is off, so an id left at its default of 0 is stored as key 0 rather than being
 * generated. The shelf product entity generates its own keys instead.
 */
@Entity(tableName = DB_STATISTIC_DETAIL_CHECK_EXP_TABLE)
class StatisticDetailCheckExpProductEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_ID)
    val id: Int = 0,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_PLU)
    val plu: String,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_NAME)
    val name: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_PRICE)
    val price: Float? = null,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_QUANTITY)
    val quantity: Float?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_THUMBNAIL)
    val thumbnail: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_FULL_SIZE)
    val fullSize: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_SUBTYPE)
    val subtype: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_STOCK)
    val stock: Float?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_UNIT)
    val unit: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_CHECK_EXP_EAN)
    val ean: String? = null
)

const val DB_STATISTIC_DETAIL_CHECK_EXP_TABLE = "statistic_detail_productsexp"
const val DB_STATISTIC_DETAIL_CHECK_EXP_ID = "id"
const val DB_STATISTIC_DETAIL_CHECK_EXP_PLU = "plu"
const val DB_STATISTIC_DETAIL_CHECK_EXP_NAME = "name"
const val DB_STATISTIC_DETAIL_CHECK_EXP_PRICE = "price"
const val DB_STATISTIC_DETAIL_CHECK_EXP_QUANTITY = "quantity"
const val DB_STATISTIC_DETAIL_CHECK_EXP_THUMBNAIL = "thumbnail"
const val DB_STATISTIC_DETAIL_CHECK_EXP_FULL_SIZE = "full_size"
/**
 * The subtype property is stored in a column named status, not subtype. Raw queries against this
 * table must use status to read or filter it.
 */
const val DB_STATISTIC_DETAIL_CHECK_EXP_SUBTYPE = "status"
const val DB_STATISTIC_DETAIL_CHECK_EXP_STOCK = "stock"
const val DB_STATISTIC_DETAIL_CHECK_EXP_UNIT = "unit"
const val DB_STATISTIC_DETAIL_CHECK_EXP_EAN = "ean"
