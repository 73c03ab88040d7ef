/*
 * Pairs a state with a timezone-less date-time, forming one entry in a state history.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class MarkdownApplicationStateHistory(
    val state: MarkdownApplicationState,
    val date: LocalDateTime
)
