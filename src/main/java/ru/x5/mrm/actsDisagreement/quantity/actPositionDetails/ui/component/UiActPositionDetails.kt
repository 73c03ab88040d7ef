/*
 * Immutable display model for one act position's details. Every property has a default, so an
 * empty instance can be built and then filled in with copy.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.ui.component

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

/**
 * Optional values default to null and unit defaults to ProductUnit.ST. Saving starts enabled,
 * buttons and production date start disabled, and no expiration error is flagged.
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
    val isProductionDateEnabled: Boolean = false
)
