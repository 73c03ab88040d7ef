/*
 * A lifecycle callback that, on each start, posts Init to the parcels component or, if the
 * component's observe job is already running, posts Refresh instead.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import com.arkivanov.essenty.lifecycle.Lifecycle

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultReturnToDistributionCenterBagDetailsParcelsComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // The one-time case unsubscribes before posting, so any later start of the same lifecycle
        // no longer reaches this callback.
        if (isOneTime) lifecycle.unsubscribe(this)
        // A null job or a finished job both count as not active and lead to Init, so observation
        // starts again.
        if (component.observeJob?.isActive == true) component.postIntent(Intent.Refresh)
        else component.postIntent(Intent.Init)
    }
}
