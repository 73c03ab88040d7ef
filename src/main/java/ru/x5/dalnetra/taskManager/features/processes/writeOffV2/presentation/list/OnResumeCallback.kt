/*
 * Lifecycle callback that forwards resume events to the list component and, when marked one-time,
 * detaches itself before forwarding.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import com.arkivanov.essenty.lifecycle.Lifecycle

private class OnResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultWriteOffListComponent
) : Lifecycle.Callbacks {

    override fun onResume() {
        if (isOneTime) {
            // Unsubscribing first means a one-time callback does not receive any later resume.
            lifecycle.unsubscribe(this)
        }
        component.onResume()
    }

}
