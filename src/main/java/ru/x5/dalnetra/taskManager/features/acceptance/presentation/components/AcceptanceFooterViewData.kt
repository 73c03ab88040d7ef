/*
 * Holds the values an acceptance footer shows: flags, the product unit, and a nullable count, date
 * and accepted quantity. It is a plain class, not a data class, so two instances compare equal
 * only if they are the same object.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

class AcceptanceFooterViewData(
    val isAdopt: Boolean,
    val productUnit: ProductUnit,
    val isTimeAvailable: Boolean,
    val isDataChanged: Boolean,
    val count: String?,
    val date: LocalDateTime?,
    val acceptedQuantity: Float?
)
