/*
 * Triggers loading of the component's survey when the lifecycle starts, optionally for the first
 * start only.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Колбэк старта жизненного цикла: загружает опрос, при isOneTime сначала отписывается
 */
class DefaultIcqSurveyDetailComponentDoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultIcqSurveyDetailComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before the load means later restarts of the same lifecycle will not
            // call onStart again.
            lifecycle.unsubscribe(this)
        }

        component.loadSurvey()
    }
}
