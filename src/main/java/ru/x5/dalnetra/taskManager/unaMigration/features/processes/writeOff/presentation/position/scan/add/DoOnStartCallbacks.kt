package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Forwards every lifecycle start to the component, or only the first when isOneTime is true.
 */
class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPositionScanAddComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // A one-time callback removes itself before forwarding the start event.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.onStart()
    }
}
