/*
 * Lifecycle callback that, on start, subscribes the auto-order cart component to its sources and
 * then triggers its data load.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultAutoOrderCartComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // With isOneTime set, it unsubscribes first, so later restarts neither resubscribe nor
        // reload.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.subscribeOnCompletionAvailability()
        component.subscribeOnCart()
        component.subscribeOnExceedBudget()
        component.subscribeOnDeliveryDate()
        component.loadData()
    }
}
