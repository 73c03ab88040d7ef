/*
 * Pairs an application state with a non-null date, as one entry of a state history.
 */
package ru.x5.mrm.markdownIndigo.domain

import java.time.LocalDateTime

data class MarkdownApplicationStateHistory(
    val state: MarkdownApplicationState,
    val date: LocalDateTime
)
