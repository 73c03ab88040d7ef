/*
 * Forwards lifecycle start events to the component. When isOneTime is set, the callback
 * unsubscribes itself first, so only the first start reaches the component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class OnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPositionScanDeleteComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) lifecycle.unsubscribe(this)
        component.onStart()
    }
}
