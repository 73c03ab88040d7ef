/*
 * On start, posts a GetPositions intent to the component so positions are requested.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultReclamationQuantityPositionsComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // With isOneTime set it unsubscribes first, so only the first start triggers the request;
        // otherwise every start does.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(ReclamationQuantityPositionsComponent.Intent.GetPositions)
    }
}
