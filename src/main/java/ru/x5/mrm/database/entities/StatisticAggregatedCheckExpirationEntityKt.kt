/*
 * Column names for the check-expiration counters, which become columns of
 * statistic_aggregated_table and so must not clash with its other columns.
 */
@file:JvmName("StatisticAggregatedCheckExpirationEntityKt")

package ru.x5.mrm.database.entities

const val DB_STATISTIC_CHECK_EXP_PROCESSED = "processed"

const val DB_STATISTIC_CHECK_EXP_MARKDOWN = "markdown"

const val DB_STATISTIC_CHECK_EXP_MARKDOWN_PROCESSED = "markdown_processed"

const val DB_STATISTIC_CHECK_EXP_WRITE_OFF = "write_off"

const val DB_STATISTIC_CHECK_EXP_WRITE_OFF_PROCESSED = "write_off_processed"

/**
 * Unlike the snake_case names around it, this one is camelCase.
 */
const val DB_STATISTIC_CHECK_EXP_TO_PROCESS = "toProcess"

const val DB_STATISTIC_CHECK_EXP_STACK_CREATED = "stack_created"

const val DB_STATISTIC_CHECK_EXP_DELETED = "deleted"
