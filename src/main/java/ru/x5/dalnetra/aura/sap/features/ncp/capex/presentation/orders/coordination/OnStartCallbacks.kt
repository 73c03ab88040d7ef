/*
 * Hooks the coordination component's setup into the Essenty lifecycle start event.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.essenty.lifecycle.Lifecycle

// On start: opens the store selector slot and starts the data subscriptions.
private class OnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultCoordinationComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // In one-time mode it unsubscribes before doing any work, so a later start does not
        // activate the slot or subscribe again.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.storeSelectorNavigation.activate(DefaultCoordinationComponent.StoreSelectorConfig)
        // The three subscriptions are started in a fixed order: selected orders, then the filter,
        // then the orders.
        component.subscribeOnSelectedOrders()
        component.subscribeOnFilter()
        component.subscribeOrders()
    }
}
