/*
 * Lifecycle callback that posts the LoadFeatureFlags intent to the receiver on start.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DefaultIncomingsHomeComponentDoOnStart1(
  private val isOneTime: Boolean,
  private val lifecycle: Lifecycle,
  private val receiver: DefaultIncomingsHomeComponent,
) : Lifecycle.Callbacks {
  override fun onStart() {
    // When one-time, it unsubscribes first, so later starts of the same lifecycle do not post the
    // intent again.
    if (this.isOneTime) this.lifecycle.unsubscribe(this)
    this.receiver.postIntent(IncomingsHomeComponent.Intent.LoadFeatureFlags)
  }

}
