/*
 * Lifecycle callback forwarding each start event to the sealing actions component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultSealingActionsComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing first keeps a one-time callback from firing on later starts.
            lifecycle.unsubscribe(this)
        }

        component.onStart()
    }
}
