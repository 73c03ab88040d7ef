/*
 * Two-argument function that ignores both arguments and does nothing, returning Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

class DefaultShipmentPositionComponentEditQuantityClickActivateDefault2 : (Any?, Any?) -> Unit {
	override fun invoke(
		p1: Any?,
		p2: Any?,
	) = Unit
}
