/*
 * Holds nullable Long counts for tn and accepted quantities, each split by data matrix presence,
 * plus a required availability flag.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance

data class MarkedAlcoholPositionInfo(
	val tnWithDataMatrix: Long?,
	val tnWithoutDataMatrix: Long?,
	val acceptedWithDataMatrix: Long?,
	val acceptedWithoutDataMatrix: Long?,
	val availabilityToTakeOverQuantity: Boolean
)
