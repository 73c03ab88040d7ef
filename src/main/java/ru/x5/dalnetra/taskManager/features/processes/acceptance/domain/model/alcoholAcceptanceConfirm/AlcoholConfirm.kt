/*
 * Immutable record for one alcohol line on confirmation, with optional number, total count and
 * date, plus flags for date editing, switching to violation and confirming.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptanceConfirm

import kotlinx.datetime.LocalDateTime

data class AlcoholConfirm(
    val name: String,
    val plu: String,
    val number: String?,
    val totalCount: Float?,
    val date: LocalDateTime?,
    val isDateEdit: Boolean,
    val isSwitchToViolation: Boolean,
    val isConfirm: Boolean
)
