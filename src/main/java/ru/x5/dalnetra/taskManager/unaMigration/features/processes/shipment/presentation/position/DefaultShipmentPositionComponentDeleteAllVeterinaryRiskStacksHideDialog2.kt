/*
 * Function object that takes no arguments and, when invoked, calls hideDialog on the component it
 * wraps.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

internal class DefaultShipmentPositionComponentDeleteAllVeterinaryRiskStacksHideDialog2(private val component: DefaultShipmentPositionComponent) :
    () -> Unit {
	override fun invoke() = component.hideDialog()
}
