/*
 * Runs the component's transport-violation handling when the lifecycle reports create.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class OnCreateCallback(
    private val lifecycle: Lifecycle,
    private val component: DefaultInternalIncomingsPalletsComponent
) : Lifecycle.Callbacks {

    override fun onCreate() {
        // Unsubscribing before handling detaches this callback, so it runs at most once.
        lifecycle.unsubscribe(this)
        component.handleTransportViolation()
    }
}
