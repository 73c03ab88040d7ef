/*
 * Lifecycle callback that forwards each start to DefaultPollTasksComponent.onStart; when isOneTime
 * is set, it first unsubscribes itself, so only the first start is forwarded.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPollTasksComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.onStart()
    }
}
