/*
 * Lifecycle callback that forwards start events to the component, optionally only the first one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class SpecialDoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: UnaMigrationDefaultPlanogramTaskComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Removed before onStart runs, so later starts skip it even if onStart throws.
            lifecycle.unsubscribe(this)
        }
        component.onStart()
    }
}
