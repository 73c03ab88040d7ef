/*
 * Immutable value holding a product's name, plu and number, an optional float total count and
 * optional date, plus three boolean flags.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.model

import kotlinx.datetime.LocalDateTime

data class UiAlcoholConfirm(
    val name: String,
    val plu: String,
    val number: String,
    val totalCount: Float?,
    val date: LocalDateTime?,
    val isDateEdit: Boolean,
    val isSwitchToViolation: Boolean,
    val isConfirm: Boolean,
)
