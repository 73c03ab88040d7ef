/*
 * On each lifecycle start, runs the component's three subscribe calls and then loadData.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import com.arkivanov.essenty.lifecycle.Lifecycle

class OnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultManualRequestCartComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // One-time mode unsubscribes first, so only the first start runs these calls.
        if (isOneTime) lifecycle.unsubscribe(this@OnStartCallbacks)
        component.subscribeOnCompletionAvailability()
        component.subscribeOnCart()
        component.subscribeOnExceedBudget()
        component.loadData()
    }
}
