/*
 * Zero-argument callback that asks the component to route back whenever it is invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

internal class LinkIncomingBackAction7(
    private val component: DefaultShipmentIncomingSelectorComponent,
) : () -> Unit {
    override fun invoke() {
        component.route(ShipmentIncomingSelectorComponent.Route.Back)
    }
}
