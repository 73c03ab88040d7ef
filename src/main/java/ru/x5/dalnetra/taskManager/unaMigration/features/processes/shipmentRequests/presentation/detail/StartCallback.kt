/*
 * Lifecycle callback that, on start, initialises the detail component with its initial request id
 * and after-creation flag, then loads the commercial network.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import com.arkivanov.essenty.lifecycle.Lifecycle

class StartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultShipmentRequestDetailComponent
) : Lifecycle.Callbacks {

    override fun onStart() {
        // Unsubscribing first means a one-time callback never repeats init on a later start, even
        // if init throws.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.handleInit(
            ShipmentRequestDetailComponent.Intent.Init(
                component.initialShipmentRequestId,
                component.initialAfterCreation
            )
        )
        component.loadCommercialNetwork()
    }
}
