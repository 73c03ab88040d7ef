/*
 * Immutable value for one package's acceptance state: optional number and date, two counts, and
 * boolean flags.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholPackageAcceptance

import kotlinx.datetime.LocalDateTime

data class AlcoholPackage(
    val name: String,
    val plu: String,
    val number: String?,
    val successCount: Float?,
    val requireCount: Float?,
    val date: LocalDateTime?,
    val quantityAlcoholSet: Int,
    val isDateEdit: Boolean,
    val isSwitchToViolation: Boolean,
    val isConfirm: Boolean,
    val isVirtual: Boolean
)
