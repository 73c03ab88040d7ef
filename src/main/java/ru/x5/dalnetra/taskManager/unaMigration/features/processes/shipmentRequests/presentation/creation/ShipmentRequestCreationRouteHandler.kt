/*
 * Passes each creation route it is invoked with straight to the component's route method, acting
 * as a plain route callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation

internal class ShipmentRequestCreationRouteHandler(
    private val component: ShipmentRequestCreationComponent,
) : (ShipmentRequestCreationComponent.Route) -> Unit {
    override fun invoke(route: ShipmentRequestCreationComponent.Route) {
        component.route(route)
    }
}
