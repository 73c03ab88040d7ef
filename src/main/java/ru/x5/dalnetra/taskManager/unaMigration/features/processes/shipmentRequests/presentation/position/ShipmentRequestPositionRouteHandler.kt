/*
 * Wraps the component's route method as a plain (Route) -> Unit function, forwarding each route
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

internal class ShipmentRequestPositionRouteHandler(
    private val receiver: ShipmentRequestPositionComponent
) : (ShipmentRequestPositionComponent.Route) -> Unit {
    override fun invoke(route: ShipmentRequestPositionComponent.Route): Unit = receiver.route(route)
}
