/*
 * Holds the table and column names for WriteOffReasonEntity as compile-time constants.
 */
@file:JvmName("WriteOffReasonEntityKt")

package ru.x5.mrm.database.entities

const val WRITE_OFF_REASON_TABLE = "write_off_reason"

const val WRITE_OFF_REASON_ID = "id"
const val WRITE_OFF_REASON_DESCRIPTION = "description"
