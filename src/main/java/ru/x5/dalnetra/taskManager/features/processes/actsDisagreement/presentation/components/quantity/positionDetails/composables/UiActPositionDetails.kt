/*
 * Immutable UI model for one act position: counts, product details, dates, and flags for which
 * controls are enabled and which date shows an error.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.composables

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Every field has a default, so UiActPositionDetails() gives an empty model with unit ST, saving
 * enabled, and buttons, date error and production date off.
 */
data class UiActPositionDetails(
    val alreadyCounted: Float? = null,
    val countInDoc: Float? = null,
    val photo: String? = null,
    val name: String? = null,
    val plu: String? = null,
    val productionDate: LocalDateTime? = null,
    val expirationDate: LocalDateTime? = null,
    val isExpirationDateWithTime: Boolean = false,
    val isExpirationDateRequired: Boolean = false,
    val isEntrusted: Boolean? = null,
    val unit: ProductUnit = ProductUnit.ST,
    val count: Float? = null,
    val isSaveEnabled: Boolean = true,
    val isButtonsEnabled: Boolean = false,
    val isExpirationDateError: Boolean = false,
    val isProductionDateEnabled: Boolean = false,
)
