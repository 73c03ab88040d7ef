/*
 * Wraps the component as a no-argument function that, when called, routes it Back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

internal class BackRouteAction(private val component: DefaultShipmentIncomingSelectorComponent) :
    () -> Unit {
    override fun invoke() {
        component.route(ShipmentIncomingSelectorComponent.Route.Back)
    }
}
