/*
 * Room entity combining check-expiration counters and optional price-tag counters into one
 * aggregated statistics row.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
        tableName = DB_STATISTIC_TABLE
)
/**
 * The id defaults to 0 without auto-generation, so every row built with the default has key 0.
 */
class StatisticAggregatedEntity(
        @PrimaryKey
        @ColumnInfo(name = DB_STATISTIC_ID)
        val id: Int = 0,
        @Embedded
        val checkExpirationEntity: StatisticAggregatedCheckExpirationEntity,
        @Embedded
        val priceTagsEntity: StatisticAggregatedPriceTagsEntity?
)
