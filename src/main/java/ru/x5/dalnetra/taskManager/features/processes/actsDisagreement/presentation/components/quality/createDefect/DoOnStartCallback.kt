/*
 * A lifecycle callback that sends the Init intent to the create-defect component each time the
 * lifecycle reaches the started state, or only the first time when it is one-time.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultCreateDefectComponent
) : Lifecycle.Callbacks {

    /**
     * For a one-time callback, unsubscribing happens before the intent is sent, so a later start
     * never re-runs Init.
     */
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(callbacks = this)
        }
        component.handleIntent(CreateDefectComponent.Intent.Init)
    }
}
