/*
 * Holds the table and column names for the schedule week day entity, whose key combines number and
 * item_code.
 */
@file:JvmName("MarkdownIndigoScheduleWeekDayEntityKt")

package ru.x5.mrm.database.entities

const val DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_TABLE = "markdown_indigo_schedule_week_day"
const val DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_ITEM_CODE = "item_code"
const val DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_NUMBER = "number"
const val DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_TIME = "time"
