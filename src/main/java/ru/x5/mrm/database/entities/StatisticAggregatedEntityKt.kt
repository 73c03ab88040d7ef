/*
 * Table and key column names for the aggregated statistics entity.
 */
@file:JvmName("StatisticAggregatedEntityKt")

package ru.x5.mrm.database.entities

// statistic_aggregated_table
const val DB_STATISTIC_TABLE = "statistic_aggregated_table"

const val DB_STATISTIC_ID = "id"
