/*
 * Lifecycle callback that triggers the cart component's loadData on start; every other lifecycle
 * event only runs the default implementation.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultCartComponent
): Lifecycle.Callbacks {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStart() {
        // When one-time, it unsubscribes before loading, so later starts do not reload, even if
        // loadData throws.
        if(isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.loadData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
