/*
 * Posts an Init intent with the component's initData when the lifecycle starts, on every start or
 * only the first one when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkingPositionDetailsComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing first stops later starts from sending Init again.
            lifecycle.unsubscribe(this)
        }
        component.postIntent(MarkingPositionDetailsComponent.Intent.Init(component.initData))
    }
}
