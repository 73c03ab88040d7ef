/*
 * A lifecycle callback that resets the component's state and posts an Init intent with the
 * component's init data on start, either on every start or only the first when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class OnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultSimplePositionDetailsComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before the work runs means later starts of a one-time callback do
            // nothing.
            lifecycle.unsubscribe(this)
        }
        component.updateState(InitialStateUpdate(component))
        component.postIntent(SimplePositionDetailsComponent.Intent.Init(component.initData))
    }
}
