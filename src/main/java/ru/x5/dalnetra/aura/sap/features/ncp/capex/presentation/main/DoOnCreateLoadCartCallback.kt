/*
 * Loads the cart once, when the lifecycle first reaches created: the callback unsubscribes itself,
 * then launches LoadCartAction in a coroutine on the component, so later onCreate events do
 * nothing.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import com.arkivanov.essenty.lifecycle.Lifecycle

import kotlinx.coroutines.launch

class DoOnCreateLoadCartCallback(
    private val lifecycle: Lifecycle,
    private val component: DefaultMainComponent,
) : Lifecycle.Callbacks {
    override fun onCreate() {
        lifecycle.unsubscribe(this)
        component.launch {
            LoadCartAction(component)()
        }
    }
}
