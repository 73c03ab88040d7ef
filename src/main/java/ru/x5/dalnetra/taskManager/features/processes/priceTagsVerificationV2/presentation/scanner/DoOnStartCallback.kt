/*
 * Lifecycle callback that forwards the start event to the scanner component, optionally
 * unsubscribing itself first so it fires once.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPriceTagsVerificationScannerComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // The unsubscribe happens before the component call, so it stays removed even if onStart
        // throws.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }

        component.onStart()
    }
}
