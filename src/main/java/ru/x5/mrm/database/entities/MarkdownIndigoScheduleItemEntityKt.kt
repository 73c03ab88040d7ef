/*
 * Holds the table, code and name column names for the schedule table, exposed to Java under this
 * JvmName.
 */
@file:JvmName("MarkdownIndigoScheduleItemEntityKt")

package ru.x5.mrm.database.entities

const val DB_MARKDOWN_INDIGO_SCHEDULE_ITEM_TABLE = "markdown_indigo_schedule"
const val DB_MARKDOWN_INDIGO_SCHEDULE_ITEM_CODE = "code"
const val DB_MARKDOWN_INDIGO_SCHEDULE_ITEM_NAME = "name"
