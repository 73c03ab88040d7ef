/*
 * Lifecycle callback that posts an Init intent with the component's initData on each start. When
 * isOneTime is set, it unsubscribes on the first start, so later starts post nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import com.arkivanov.essenty.lifecycle.Lifecycle

public class DoOnStartCallback(
  private val isOneTime: Boolean,
  private val lifecycle: Lifecycle,
  private val component: DefaultPalletDetailsComponent,
) : Lifecycle.Callbacks {
  override fun onStart() {
    if (isOneTime) {
      lifecycle.unsubscribe(this)
    }
    component.postIntent(PalletDetailsComponent.Intent.Init(component.initData))
  }
}
