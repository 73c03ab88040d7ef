/*
 * Holds one approval step of a markdown application, with a state and a date that may both be
 * null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class MarkdownApproval(
    val step: MarkdownApprovalStep,
    val state: MarkdownApplicationState?,
    val date: LocalDateTime?
)
