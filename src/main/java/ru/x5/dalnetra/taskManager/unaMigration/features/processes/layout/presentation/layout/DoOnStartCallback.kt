/*
 * Lifecycle callback that runs the layout component's load on start, either on every start or only
 * on the first one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultUnaMigrationLayoutComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before handleLoad removes a one-time callback even if the load then
            // throws.
            lifecycle.unsubscribe(this)
        }
        component.handleLoad()
    }
}
