/*
 * Holds display data for a marking stack; every field has a default, so it can be built with no
 * arguments.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Only productUnit is non-null, and it defaults to ProductUnit.ST.
 */
data class UiWriteOffDocumentPositionMarkingStack(
    val productionDate: LocalDate? = null,
    val expirationDate: LocalDate? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null,
    val productUnit: ProductUnit = ProductUnit.ST,
)
