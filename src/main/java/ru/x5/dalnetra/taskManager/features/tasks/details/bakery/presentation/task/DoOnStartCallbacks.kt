/*
 * Lifecycle callback that reloads the task through the component on each start, or only on the
 * first start when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultBakeryTaskComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // It unsubscribes before loading, so a one-time callback stops receiving later starts even
        // if loadTask throws.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.loadTask()
    }

}
