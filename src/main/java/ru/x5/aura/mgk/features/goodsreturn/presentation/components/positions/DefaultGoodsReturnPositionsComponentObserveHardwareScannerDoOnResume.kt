/*
 * Lifecycle callback that resumes the component's scanner lifecycle each time the observed
 * lifecycle resumes.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.resume

class DefaultGoodsReturnPositionsComponentObserveHardwareScannerDoOnResume(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultGoodsReturnPositionsComponent,
) : Lifecycle.Callbacks {
    override fun onResume() {
        // With isOneTime set, it unsubscribes before resuming, so only the first resume reaches
        // the scanner lifecycle.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.scanHardwareLifecycle.resume()
    }
}
