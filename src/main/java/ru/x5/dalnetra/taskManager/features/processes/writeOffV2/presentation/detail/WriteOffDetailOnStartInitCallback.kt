/*
 * A lifecycle callback that runs the component's onInit on start, or only on the first start when
 * isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import com.arkivanov.essenty.lifecycle.Lifecycle

class WriteOffDetailOnStartInitCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultWriteOffDetailComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing before the call keeps a one-time callback from running onInit again on any
        // later start.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.onInit()
    }
}
