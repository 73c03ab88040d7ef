package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

/**
 * Shared no-op handler that accepts a Throwable, discards it and returns Unit.
 */
object DefaultShipmentPositionComponentLaunchWithErrorLoadingOnError : (Throwable) -> Unit {
	override fun invoke(`it`: Throwable) = Unit
}
