/*
 * Room entity for one check-expiration statistics event: who recorded it and when, an optional
 * quantity with unit, and the expiry date of the stack.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
        tableName = DB_STATISTIC_CHECK_EXPIRATION_DETAIL_TABLE
)
/**
 * The id defaults to 0 without auto-generation, so the caller must supply distinct ids; both Date
 * fields need a registered Room type converter.
 */
class StatisticCheckExpirationDetailEntity(
        @PrimaryKey @ColumnInfo(name = DB_STATISTIC_CHECK_EXPIRATION_DETAIL_ID) val id: Int = 0,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXPIRATION_DETAIL_EVENT) val event: String,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXPIRATION_DETAIL_CREATED_AT) val createdAt: Date?,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXPIRATION_DETAIL_CREATED_BY) val createdBy: String?,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXPIRATION_DETAIL_QUANTITY) val quantity: Float?,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXPIRATION_DETAIL_UNIT) val unit: String?,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXPIRATION_DETAIL_STACK_DATE) val dateExpire: Date
)
