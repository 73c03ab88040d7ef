/*
 * Lifecycle callback that, on start, posts an Init intent carrying the stored arrival id and
 * optional position id to the alcohol acceptance component.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultAlcoholAcceptanceComponent,
    private val arrivalIdInit: Long,
    private val positionIdInit: String?,
) : Lifecycle.Callbacks {

    override fun onStart() {
        // A one-time callback unsubscribes before posting, so later restarts of the lifecycle do
        // not send Init again.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(AlcoholAcceptanceComponent.Intent.Init(arrivalIdInit, positionIdInit))
    }
}
