/*
 * Lifecycle callback that asks the positions component to refresh its document on start, either on
 * every start or only the first one.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DefaultGoodsReturnPositionsComponentDoOnStart(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultGoodsReturnPositionsComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing before the refresh removes a one-time callback even if refreshDocument
        // fails.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.refreshDocument()
    }
}
