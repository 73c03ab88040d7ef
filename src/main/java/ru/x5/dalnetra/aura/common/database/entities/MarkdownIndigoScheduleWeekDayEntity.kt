/*
 * Holds one week-day entry of a schedule item, with a number and a time string, plus constants
 * naming its table and columns.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
data class MarkdownIndigoScheduleWeekDayEntity(
    val code: String,
    val number: Int,
    val time: String
)

const val DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_TABLE = "markdown_indigo_schedule_week_day"
/**
 * Column for the code field, named item_code here.
 */
const val DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_ITEM_CODE = "item_code"
const val DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_NUMBER = "number"
const val DB_MARKDOWN_INDIGO_SCHEDULE_WEEK_DAY_TIME = "time"
