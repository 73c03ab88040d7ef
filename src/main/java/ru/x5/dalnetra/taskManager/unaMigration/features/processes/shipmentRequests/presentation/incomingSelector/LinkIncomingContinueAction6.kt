/*
 * Zero-argument callback that passes the product it was created with to the component's
 * continueAfterConfirmation, so the same product is used whenever it runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ShipmentRequestProduct

internal class LinkIncomingContinueAction6(
    private val component: DefaultShipmentIncomingSelectorComponent,
    private val shipmentRequestProduct: ShipmentRequestProduct,
) : () -> Unit {
    override fun invoke() {
        component.continueAfterConfirmation(shipmentRequestProduct)
    }
}
