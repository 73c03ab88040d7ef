/*
 * Total and done counts for correct, wrong and replaced price tags, embedded in the aggregated
 * statistics row.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo

/**
 * Embedded as nullable, so Room returns null for this group when all six of its columns are null.
 */
data class StatisticAggregatedPriceTagsEntity(
        @ColumnInfo(name = DB_STATISTIC_PRICE_TAG_CORRECT_TOTAL) val correctTotal: Int,
        @ColumnInfo(name = DB_STATISTIC_PRICE_TAG_CORRECT_DONE) val correctDone: Int,
        @ColumnInfo(name = DB_STATISTIC_PRICE_TAG_WRONG_TOTAL) val wrongTotal: Int,
        @ColumnInfo(name = DB_STATISTIC_PRICE_TAG_WRONG_DONE) val wrongDone: Int,
        @ColumnInfo(name = DB_STATISTIC_PRICE_TAG_REPLACED_TOTAL) val replacedTotal: Int,
        @ColumnInfo(name = DB_STATISTIC_PRICE_TAG_REPLACED_DONE) val replacedDone: Int
)
