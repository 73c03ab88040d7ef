/*
 * Lifecycle callback that reloads the component's task, keyed by taskIdCO, on start.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultCOTaskComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // One-time mode unsubscribes before loading, so only the first start reloads.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.loadTask(component.taskIdCO)
    }
}
