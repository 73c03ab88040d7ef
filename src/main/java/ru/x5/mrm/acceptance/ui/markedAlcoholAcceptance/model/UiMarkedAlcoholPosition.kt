/*
 * Holds one position of a marked alcohol acceptance as an immutable value, pairing product
 * identity and unit with nullable quantities.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model

import ru.x5.mrm.core.model.ProductUnit

/**
 * Quantities are nullable Floats, so a missing figure is null rather than zero, and no total is
 * computed from its DataMatrix split here.
 */
data class UiMarkedAlcoholPosition(
    val positionId: String,
    val plu: String,
    val name: String? = null,
    val unit: ProductUnit,
    val orderQuantity: Float?,
    val tnQuantity: Float?,
    val tnWithDataMatrix: Float?,
    val tnWithoutDataMatrix: Float?,
    val acceptedQuantity: Float?,
    val acceptedWithDataMatrix: Float?,
    val acceptedWithoutDataMatrix: Float?,
    val availabilityToTakeOverQuantity: Boolean,
    val currentQuantity: Float?,
)
