/*
 * Lifecycle callback that, on each start, subscribes the manual cart component to its three
 * streams and then loads its data.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import com.arkivanov.essenty.lifecycle.Lifecycle

class DefaultManualCartComponentDoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultManualCartComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // A one-time callback removes itself first, so later starts neither re-subscribe nor
        // reload.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.subscribeOnCompletionAvailability()
        component.subscribeOnCart()
        component.subscribeOnExceedBudget()
        component.loadData()
    }
}
