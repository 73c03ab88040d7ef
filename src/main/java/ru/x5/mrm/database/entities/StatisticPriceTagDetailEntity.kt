/*
 * Defines the Room row for one price-tag event, with the constants naming its table and columns.
 * event and createdAt are required, and createdBy may be NULL.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room can persist createdAt only through a registered Date type converter. The id default of 0 is
 * stored as given, because autoGenerate is off.
 */
@Entity(tableName = DB_STATISTIC_PRICE_TAG_DETAIL_TABLE)
class StatisticPriceTagDetailEntity(
    @PrimaryKey
    val id: Int = 0,
    @ColumnInfo(name = DB_STATISTIC_PRICE_TAG_DETAIL_EVENT)
    val event: String,
    @ColumnInfo(name = DB_STATISTIC_PRICE_TAG_DETAIL_CREATED_AT)
    val createdAt: Date,
    @ColumnInfo(name = DB_STATISTIC_PRICE_TAG_DETAIL_CREATED_BY)
    val createdBy: String?,
)

const val DB_STATISTIC_PRICE_TAG_DETAIL_TABLE = "statistic_price_tag_table"
const val DB_STATISTIC_PRICE_TAG_DETAIL_ID = "id"
const val DB_STATISTIC_PRICE_TAG_DETAIL_EVENT = "event"
const val DB_STATISTIC_PRICE_TAG_DETAIL_CREATED_AT = "created_at"
const val DB_STATISTIC_PRICE_TAG_DETAIL_CREATED_BY = "created_by"
