/*
 * Lifecycle callback that, on start, posts Init or Refresh to the bag details component unless the
 * component is in PrintAct mode.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import com.arkivanov.essenty.lifecycle.Lifecycle

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Mode

class BagDetailsOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultReturnToDistributionCenterBagDetailsComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // A one-time callback unsubscribes itself first, so later starts do nothing, but this
        // start still goes on to post an intent.
        if (isOneTime) lifecycle.unsubscribe(this)

        val state = component.state.value
        // In PrintAct mode, onStart posts nothing at all.
        if (
            state.mode !is Mode.PrintAct
        ) {
            // An active observe job gets Refresh; a null, cancelled or completed job gets Init.
            if (component.observeJob?.isActive == true) {
                component.postIntent(Intent.Refresh)
            } else {
                component.postIntent(Intent.Init)
            }
        }
    }
}
