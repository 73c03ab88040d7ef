/*
 * Groups a schedule's optional code and name with its list of weekday entries.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

@Deprecated("")
data class MarkdownScheduleItem(
    val code: String?,
    val name: String?,
    val weekDays: List<MarkdownScheduleWeekDayItem>
)
