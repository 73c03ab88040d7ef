/*
 * Holds one marked-alcohol position for display: its ids, name, unit, and order, tn and accepted
 * quantities, with the tn and accepted quantities each split into with and without DataMatrix.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Every quantity is a nullable Float, so a missing value stays distinct from zero;
 * availabilityToTakeOverQuantity is the only Boolean field.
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
    val currentQuantity: Float?
)
