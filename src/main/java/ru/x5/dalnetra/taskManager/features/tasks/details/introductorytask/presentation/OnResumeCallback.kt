package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import com.arkivanov.essenty.lifecycle.Lifecycle

class OnResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultIntroductoryTaskComponent
) : Lifecycle.Callbacks {
    override fun onResume() {
        // A one-time callback unsubscribes before updating, so only the first resume restores the
        // state; otherwise every resume does.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        // updateState is an extension on the component's MVI base, dispatched through the component itself
        with(component) {
            updateState(RestoreAfterFullScreenViewerAction)
        }
    }
}
