/*
 * Forwards lifecycle resume events to the owner component, either every time or only once.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnResumeCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val owner: DefaultWriteOffScannerComponent

) : Lifecycle.Callbacks {

    override fun onResume() {
        // Unsubscribing before the owner runs means a one-time callback stays removed even if the
        // owner's onResume throws.
        if (isOneTime) lifecycle.unsubscribe(callbacks = this)
        owner.onResume()
    }

}
