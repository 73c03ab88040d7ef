/*
 * Asks the component to load pallets by posting a GetPallets intent whenever the lifecycle starts.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import com.arkivanov.essenty.lifecycle.Lifecycle

class ReclamationPalletsStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultReclamationPalletsComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // With isOneTime set, this unsubscribes before posting, so only the first start triggers
        // the load.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.postIntent(
            ReclamationPalletsComponent.Intent.GetPallets
        )
    }
}
