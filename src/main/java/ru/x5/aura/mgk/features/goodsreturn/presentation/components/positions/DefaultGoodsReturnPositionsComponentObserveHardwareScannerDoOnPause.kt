/*
 * Lifecycle callback that pauses the component's scanner lifecycle when the observed lifecycle
 * pauses.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.pause

class DefaultGoodsReturnPositionsComponentObserveHardwareScannerDoOnPause(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultGoodsReturnPositionsComponent,
) : Lifecycle.Callbacks {
    override fun onPause() {
        // With isOneTime set, the callback removes itself first, so only the first pause reaches
        // the scanner lifecycle.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.scanHardwareLifecycle.pause()
    }
}
