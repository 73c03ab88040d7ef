/*
 * Pairs a nullable quantity with a nullable expiration date as one result value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.model

import kotlinx.datetime.LocalDate

data class EditQuantityBottomSheetResult(
    val quantity: Float?,
    val expirationDate: LocalDate?,
)
