/*
 * Immutable UI state for one alcohol position, in which every field has a default so an instance
 * can be built with no arguments.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * A null field means the value is absent, unit falls back to ProductUnit.ST and both Boolean flags
 * default to false.
 */
internal data class UiAlcoholPositionDetails(
    val alreadyCounted: Float? = null,
    val countInDoc: Float? = null,
    val photo: String? = null,
    val name: String? = null,
    val plu: String? = null,
    val date: LocalDateTime? = null,
    val isExpirationDateWithTime: Boolean = false,
    val isEntrusted: Boolean? = null,
    val unit: ProductUnit = ProductUnit.ST,
    val isExpirationDateError: Boolean = false,
    val counterSet: Int? = null,
    val currentCounterSet: Int? = null,
)
