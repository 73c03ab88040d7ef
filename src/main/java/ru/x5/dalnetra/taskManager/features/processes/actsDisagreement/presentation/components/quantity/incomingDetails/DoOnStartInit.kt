/*
 * Lifecycle callback that posts the Init intent with the component's initial incoming and shipment
 * ids whenever the lifecycle starts.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartInit(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultUnaMigrationIncomingDetailsComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing before posting makes a one-time callback fire once; otherwise every
        // restart posts Init again.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(
            UnaMigrationIncomingDetailsComponent.Intent.Init(
                incomingId = component.initialIncomingId,
                shipmentId = component.initialShipmentId,
            ),
        )
    }
}
