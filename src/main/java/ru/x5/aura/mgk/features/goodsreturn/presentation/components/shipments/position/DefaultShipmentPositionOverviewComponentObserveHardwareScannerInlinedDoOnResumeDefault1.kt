/*
 * Lifecycle callback that, on resume, resumes the component's scanHardwareLifecycle so scanning
 * restarts with the screen; when isOneTime is true only the first resume is handled.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.resume

class DefaultShipmentPositionOverviewComponentObserveHardwareScannerInlinedDoOnResumeDefault1(
  private val isOneTime: Boolean,
  private val lifecycle: Lifecycle,
  private val component: DefaultShipmentPositionOverviewComponent,
) : Lifecycle.Callbacks {
  override fun onResume() {
    if (isOneTime) {
            // Removing itself first keeps any later resume of lifecycle from calling this callback
            // again.
            lifecycle.unsubscribe(this)
        }
            component.scanHardwareLifecycle.resume()
  }
}
