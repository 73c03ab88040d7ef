/*
 * Posts an Init intent with the component's initData whenever the lifecycle starts, or only on the
 * first start when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class InitOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultAlcoholPackagePositionDetailsComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing first keeps a one-time callback from firing on later starts.
        if (isOneTime) lifecycle.unsubscribe(this)

        component.postIntent(AlcoholPackagePositionDetailsComponent.Intent.Init(component.initData))
    }
}
