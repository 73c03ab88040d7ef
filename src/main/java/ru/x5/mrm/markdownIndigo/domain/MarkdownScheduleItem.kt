/*
 * Groups a schedule's nullable code and name with its per-weekday times.
 */
package ru.x5.mrm.markdownIndigo.domain

data class MarkdownScheduleItem(
    val code: String?,
    val name: String?,
    val weekDays: List<MarkdownScheduleWeekDayItem>
)
