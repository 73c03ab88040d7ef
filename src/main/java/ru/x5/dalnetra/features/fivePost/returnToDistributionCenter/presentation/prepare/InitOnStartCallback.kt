/*
 * Posts the Init intent to the component each time the lifecycle reaches start; with isOneTime it
 * unsubscribes first, so only the first start posts it.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class InitOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultReturnToDistributionCenterPrepareComponent
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.Init)
    }
}
