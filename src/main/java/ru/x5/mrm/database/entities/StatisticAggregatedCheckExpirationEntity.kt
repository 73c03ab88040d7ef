/*
 * Check-expiration counters embedded in the aggregated statistics row; without @Entity, its fields
 * become columns of that row's table.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo

/**
 * Column names must differ from the price-tag columns and from id, since both embedded groups
 * share one table.
 */
data class StatisticAggregatedCheckExpirationEntity(
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_PROCESSED) val processed: Int,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_MARKDOWN) val markdown: Int,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_MARKDOWN_PROCESSED) val markdownProcessed: Int,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_WRITE_OFF) val writeOff: Int,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_WRITE_OFF_PROCESSED) val writeOffProcessed: Int,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_TO_PROCESS) val toProcess: Int,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_STACK_CREATED) val stackCreated: Int,
        @ColumnInfo(name = DB_STATISTIC_CHECK_EXP_DELETED) val deleted: Int
)
