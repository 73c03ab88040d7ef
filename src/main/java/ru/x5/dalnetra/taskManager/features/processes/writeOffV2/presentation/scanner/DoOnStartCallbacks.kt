/*
 * Forwards lifecycle start events to the owner component, either every time or only once.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val owner: DefaultWriteOffScannerComponent
) : Lifecycle.Callbacks {

    override fun onStart() {
        // Removing a one-time callback first keeps it unsubscribed even when the owner's onStart
        // throws.
        if (isOneTime) lifecycle.unsubscribe(callbacks = this)
        owner.onStart()
    }

}
