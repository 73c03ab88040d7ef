/*
 * One entry of a state history: state id, name, timestamp and an optional type code.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class MarkdownApplicationStateItem(
    val stateId: Int,
    val stateName: String,
    val date: LocalDateTime,
    val stateType: Int?
)
