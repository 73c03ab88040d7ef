/*
 * Pairs one schedule weekday with its time, stored as plain text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

@Deprecated("")
data class MarkdownScheduleWeekDayItem(val weekDay: MarkdownScheduleWeekDay, val time: String) {
}
