/*
 * Lifecycle callback that posts an Init intent carrying the stored position id on start; with
 * isOneTime set it unsubscribes itself first, so only the first start triggers it.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultAcceptanceComponent,
    private val positionIdInit: String
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(AcceptanceComponent.Intent.Init(positionIdInit))
    }
}
