/*
 * Lifecycle callback that, on start, asks the component to load the survey header and then to show
 * a question in the FORWARD direction. When isOneTime is true, it unsubscribes itself on the first
 * start, so later starts do nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import com.arkivanov.essenty.lifecycle.Lifecycle
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqNavigationDirection

class OnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultIcqQuestionComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) lifecycle.unsubscribe(this)
        component.loadSurveyHeader()
        // Resume from the last visited question, or start from the initial one
        component.requestQuestion(
            component.history.lastOrNull() ?: component.initialQuestionId,
            IcqNavigationDirection.FORWARD
        )
    }
}
