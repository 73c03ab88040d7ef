/*
 * Lifecycle callback that, on each start, has the owning component load the commercial network and
 * then handle an Init intent carrying the screen data.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import com.arkivanov.essenty.lifecycle.Lifecycle

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenData

private class OnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val owner: DefaultShipmentRequestPositionComponent,
    private val screenData: ShipmentRequestPositionScreenData
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before doing the work means a one-time callback runs on the first
            // start only, even if the work then throws.
            lifecycle.unsubscribe(this)
        }
        owner.loadCommercialNetwork()
        owner.handleInit(ShipmentRequestPositionComponent.Intent.Init(screenData))
    }
}
