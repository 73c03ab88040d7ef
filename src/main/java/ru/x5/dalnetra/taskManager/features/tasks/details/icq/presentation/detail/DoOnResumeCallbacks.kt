/*
 * Lifecycle callbacks that refresh the component's survey on every resume, or only on the first
 * resume when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnResumeCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultIcqSurveyDetailComponent,
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.refreshSurvey()
    }
}
