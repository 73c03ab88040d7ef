/*
 * Describes one item for display; totalCount and date may be null, while the three flags are
 * always set.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model

import java.time.LocalDateTime

data class UiAlcoholConfirm(
    val name: String,
    val plu: String,
    val number: String,
    val totalCount: Float?,
    val date: LocalDateTime?,
    val isDateEdit: Boolean,
    val isSwitchToViolation: Boolean,
    val isConfirm: Boolean
)
