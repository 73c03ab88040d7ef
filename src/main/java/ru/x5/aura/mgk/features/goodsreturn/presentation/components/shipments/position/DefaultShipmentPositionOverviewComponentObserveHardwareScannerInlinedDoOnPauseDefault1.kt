/*
 * Lifecycle callback that, on pause, pauses the component's scanHardwareLifecycle so the scanner
 * stops with the screen; when isOneTime is true it reacts to only the first pause.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.pause

class DefaultShipmentPositionOverviewComponentObserveHardwareScannerInlinedDoOnPauseDefault1(
  private val isOneTime: Boolean,
  private val lifecycle: Lifecycle,
  private val component: DefaultShipmentPositionOverviewComponent,
) : Lifecycle.Callbacks {
  override fun onPause() {
    if (isOneTime) {
            // Unsubscribing before pausing means later pauses of lifecycle no longer reach this
            // callback.
            lifecycle.unsubscribe(this)
        }
            component.scanHardwareLifecycle.pause()
  }
}
