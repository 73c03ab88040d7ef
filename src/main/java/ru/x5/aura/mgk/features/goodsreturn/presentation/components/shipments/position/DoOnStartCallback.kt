/*
 * Reloads the shipment position in a coroutine started on the component each time the lifecycle
 * starts.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultShipmentPositionOverviewComponent
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            // Because it unsubscribes before loading, a one-time callback runs on the first start
            // only.
            lifecycle.unsubscribe(this)
        }
        component.launch {
            component.loadShipmentPosition()
        }
    }
}
