/*
 * A lifecycle callback that forwards each start event to the component's onStart, or only the
 * first start when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import com.arkivanov.essenty.lifecycle.Lifecycle

class WriteOffDetailOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultWriteOffDetailComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing before the call keeps a one-time callback from firing on any later start.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.onStart()
    }
}
