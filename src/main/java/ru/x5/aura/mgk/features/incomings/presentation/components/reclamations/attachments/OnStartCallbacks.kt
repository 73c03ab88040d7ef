/*
 * Posts a Load intent to the component whenever the lifecycle starts.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import com.arkivanov.essenty.lifecycle.Lifecycle

private class OnStartCallbacks(private val isOneTime: Boolean, private val lifecycle: Lifecycle, private val component: DefaultReclamationAttachmentsComponent) : Lifecycle.Callbacks {
  override fun onStart() {
    // One-time callbacks unsubscribe before posting, so only the first start triggers a load.
    if (isOneTime) {
      lifecycle.unsubscribe(this)
    }
    component.postIntent(ReclamationAttachmentsComponent.Intent.Load)
  }
}
