/*
 * A lifecycle callback that runs the component's init handling each time the lifecycle starts, or
 * only the first time.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultExpirationDateTaskComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // One-time mode unsubscribes before calling init, so later restarts never call handleInit
        // again.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.handleInit()
    }
}
