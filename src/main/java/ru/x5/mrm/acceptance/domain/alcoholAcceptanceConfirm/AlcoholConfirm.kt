/*
 * Immutable snapshot of one alcohol item's confirmation state: its identifiers, an optional count
 * and date, and three flags.
 */
package ru.x5.mrm.acceptance.domain.alcoholAcceptanceConfirm

import java.time.LocalDateTime

data class AlcoholConfirm(
    val name: String,
    val plu: String,
    val number: String?,
    val totalCount: Float?,
    val date: LocalDateTime?,
    val isDateEdit: Boolean,
    val isSwitchToViolation: Boolean,
    val isConfirm: Boolean,
)
