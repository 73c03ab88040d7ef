/*
 * Lifecycle callback that posts LoadPositions on start; with isOneTime it first unsubscribes
 * itself, so only the first start triggers a load.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultExternalIncomingsPositionsComponent
) : Lifecycle.Callbacks {

    override fun onStart() {
        // Without isOneTime, every later start posts another LoadPositions.
        if (isOneTime) lifecycle.unsubscribe(this)

        component.postIntent(ExternalIncomingsPositionsComponent.Intent.LoadPositions)
    }
}
