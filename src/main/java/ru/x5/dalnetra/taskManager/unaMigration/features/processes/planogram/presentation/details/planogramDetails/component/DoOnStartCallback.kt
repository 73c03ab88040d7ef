/*
 * Lifecycle callback that forwards start events to the component's onStart, either every time or
 * only the first time.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPlanogramDetailsComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        // Unsubscribing before forwarding keeps later starts from reaching onStart again.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }

        component.onStart()
    }
}
