/*
 * Calls handleInit on the component on lifecycle start, either once or on every start, depending
 * on isOneTime.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class StartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: UnaMigrationDefaultAllProcessesComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Unsubscribes before handleInit runs, so later starts no longer trigger it.
            lifecycle.unsubscribe(this)
        }
        component.handleInit()
    }
}
