/*
 * Carries one position's id, plu, optional name and unit, plus nullable Float quantities, with tn
 * and accepted each split by data matrix presence, and a required availability flag.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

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
	val availabilityToTakeOverQuantity : Boolean,
	val currentQuantity: Float?
)
