/*
 * Table and column names for the check-expiration detail entity.
 */
@file:JvmName("StatisticCheckExpirationDetailEntityKt")

package ru.x5.mrm.database.entities

const val DB_STATISTIC_CHECK_EXPIRATION_DETAIL_TABLE = "statistic_check_expiration_table"

const val DB_STATISTIC_CHECK_EXPIRATION_DETAIL_ID = "id"

const val DB_STATISTIC_CHECK_EXPIRATION_DETAIL_EVENT = "event"

const val DB_STATISTIC_CHECK_EXPIRATION_DETAIL_CREATED_AT = "created_at"

const val DB_STATISTIC_CHECK_EXPIRATION_DETAIL_CREATED_BY = "created_by"

const val DB_STATISTIC_CHECK_EXPIRATION_DETAIL_QUANTITY = "quantity"

const val DB_STATISTIC_CHECK_EXPIRATION_DETAIL_UNIT = "unit"

/**
 * Column behind the dateExpire property; its name differs from the property name, so queries must
 * use this one.
 */
const val DB_STATISTIC_CHECK_EXPIRATION_DETAIL_STACK_DATE = "stack_date"
