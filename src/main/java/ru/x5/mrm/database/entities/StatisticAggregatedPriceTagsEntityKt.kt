/*
 * Column names for the embedded price-tag counters, stored in statistic_aggregated_table and
 * distinct from its check-expiration columns.
 */
@file:JvmName("StatisticAggregatedPriceTagsEntityKt")

package ru.x5.mrm.database.entities

const val DB_STATISTIC_PRICE_TAG_CORRECT_TOTAL = "correct_total"

const val DB_STATISTIC_PRICE_TAG_CORRECT_DONE = "correct_done"

const val DB_STATISTIC_PRICE_TAG_WRONG_TOTAL = "wrong_total"

const val DB_STATISTIC_PRICE_TAG_WRONG_DONE = "wrong_done"

const val DB_STATISTIC_PRICE_TAG_REPLACED_TOTAL = "replaced_total"

const val DB_STATISTIC_PRICE_TAG_REPLACED_DONE = "replaced_done"
