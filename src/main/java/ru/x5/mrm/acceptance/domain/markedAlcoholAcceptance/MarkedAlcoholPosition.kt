/*
 * Immutable record of one position: its identifiers, unit and nullable quantity counters, several
 * of them split into with and without data matrix.
 */
package ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance

import ru.x5.mrm.core.model.ProductUnit

/**
 * Only name defaults to null, so every other nullable quantity must still be passed explicitly.
 */
data class MarkedAlcoholPosition(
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
    val currentQuantity: Float?
)
