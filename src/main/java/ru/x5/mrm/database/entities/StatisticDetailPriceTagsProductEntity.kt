/*
 * Defines the Room row for one product in a price-tag statistic, with the constants naming its
 * table and columns. Its fields are the expiry product's set minus stock, unit and ean. plu is the
 * only required text field.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id has no ColumnInfo, so its column takes the property name id, matching the ID constant. The
 * key is not generated, so a default of 0 is stored as 0.
 */
@Entity(tableName = DB_STATISTIC_DETAIL_PRICE_TAGS_TABLE)
class StatisticDetailPriceTagsProductEntity(
    @PrimaryKey
    val id: Int = 0,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_PRICE_TAGS_PLU)
    val plu: String,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_PRICE_TAGS_NAME)
    val name: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_PRICE_TAGS_PRICE)
    val price: Float? = null,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_PRICE_TAGS_QUANTITY)
    val quantity: Float?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_PRICE_TAGS_THUMBNAIL)
    val thumbnail: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_PRICE_TAGS_FULL_SIZE)
    val fullSize: String?,
    @ColumnInfo(name = DB_STATISTIC_DETAIL_PRICE_TAGS_SUBTYPE)
    val subtype: String?
)

const val DB_STATISTIC_DETAIL_PRICE_TAGS_TABLE = "statistic_detail_price_tags"
const val DB_STATISTIC_DETAIL_PRICE_TAGS_ID = "id"
const val DB_STATISTIC_DETAIL_PRICE_TAGS_PLU = "plu"
const val DB_STATISTIC_DETAIL_PRICE_TAGS_NAME = "name"
const val DB_STATISTIC_DETAIL_PRICE_TAGS_PRICE = "price"
const val DB_STATISTIC_DETAIL_PRICE_TAGS_QUANTITY = "quantity"
const val DB_STATISTIC_DETAIL_PRICE_TAGS_THUMBNAIL = "thumbnail"
const val DB_STATISTIC_DETAIL_PRICE_TAGS_FULL_SIZE = "full_size"
const val DB_STATISTIC_DETAIL_PRICE_TAGS_SUBTYPE = "subtype"
