/*
 * A lifecycle callback that runs the component's onStart on start events, either on every start or
 * only on the first when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultWriteOffDetailComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing comes before onStart, so a one-time callback is already removed even if
        // onStart throws.
        if (isOneTime) lifecycle.unsubscribe(callbacks = this)
        component.onStart()
    }
}
