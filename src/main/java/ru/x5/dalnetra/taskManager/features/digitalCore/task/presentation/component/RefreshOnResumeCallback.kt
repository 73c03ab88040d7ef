/*
 * Lifecycle callback that refreshes the task on resume. A one-time instance unsubscribes itself
 * before refreshing, so only the first resume triggers a refresh.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import com.arkivanov.essenty.lifecycle.Lifecycle

private class RefreshOnResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultDigitalCoreTaskScreenComponent,
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (isOneTime) {
            lifecycle.unsubscribe(callbacks = this)
        }

        component.refreshTaskOnResume()
    }
}
