/*
 * Calls the component's init handler when the lifecycle starts, either on every start or only on
 * the first one.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultDCListComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before init runs means later starts never reach this callback.
            lifecycle.unsubscribe(callbacks = this)
        }

        component.handleInit()
    }
}
