/*
 * Lifecycle callback that asks the component to fetch the top task on start, once or on every
 * start.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultTopTaskV2Component,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before the fetch stops a one-time callback from running on later
            // starts, even if the fetch throws.
            lifecycle.unsubscribe(this)
        }
        component.fetchTopTask()
    }
}
