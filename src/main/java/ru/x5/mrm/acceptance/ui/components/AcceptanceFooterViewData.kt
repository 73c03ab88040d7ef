/*
 * Holds the footer's inputs: flags, product unit and the nullable count, date and accepted
 * quantity.
 */
package ru.x5.mrm.acceptance.ui.components

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

class AcceptanceFooterViewData(
    val isAdopt: Boolean,
    val productUnit: ProductUnit,
    val isTimeAvailable: Boolean,
    val isDataChanged: Boolean,
    val count: String?,
    val date: LocalDateTime?,
    val acceptedQuantity: Float?,
)
