/*
 * Lifecycle callback that posts the Init intent to the shipment component whenever the lifecycle
 * starts.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation.component

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultShipmentComponent
) : Lifecycle.Callbacks {

    override fun onStart() {
        // With isOneTime the callback unsubscribes itself first, so Init is sent on the first
        // start only; otherwise every restart posts Init again.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(UnaMigrationShipmentComponent.Intent.Init)
    }
}
