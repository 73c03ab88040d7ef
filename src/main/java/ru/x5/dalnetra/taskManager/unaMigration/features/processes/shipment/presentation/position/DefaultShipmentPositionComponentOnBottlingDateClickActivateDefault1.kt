/*
 * One-argument function that ignores its argument and always returns the configuration captured at
 * construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

class DefaultShipmentPositionComponentOnBottlingDateClickActivateDefault1(private val configuration: Any?) :
    (Any?) -> Any? {
	override fun invoke(`it`: Any?) = configuration
}
