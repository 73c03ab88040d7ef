/*
 * Pairs one weekday with a time held as a plain string.
 */
package ru.x5.mrm.markdownIndigo.domain

data class MarkdownScheduleWeekDayItem(
    val weekDay: MarkdownScheduleWeekDay,
    val time: String
)
