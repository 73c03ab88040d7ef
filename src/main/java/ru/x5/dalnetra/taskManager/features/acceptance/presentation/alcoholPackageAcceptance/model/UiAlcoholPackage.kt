/*
 * Holds one alcohol package's display state: name and identifiers, nullable success and required
 * counts, an optional date, and three flags.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.model

import kotlinx.datetime.LocalDateTime

data class UiAlcoholPackage(
    val name: String,
    val plu: String,
    val number: String,
    val successCount: Float?,
    val requireCount: Float?,
    val date: LocalDateTime?,
    val isDateEdit: Boolean,
    val isSwitchToViolation: Boolean,
    val isConfirm: Boolean
)
