/*
 * Lifecycle callback that forwards start events to a DefaultPrintPriceTagComponent and can detach
 * itself after the first start.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPrintPriceTagComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing before forwarding means a one-time callback reacts to a single start only.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.onStart()
    }
}
