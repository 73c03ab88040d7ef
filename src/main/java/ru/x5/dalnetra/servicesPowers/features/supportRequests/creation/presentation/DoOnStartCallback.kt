/*
 * Runs the component's init handling when the lifecycle starts. In one-time mode it first
 * unsubscribes itself, so later starts skip it.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultSupportRequestsCreationComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.handleInit()
    }
}
