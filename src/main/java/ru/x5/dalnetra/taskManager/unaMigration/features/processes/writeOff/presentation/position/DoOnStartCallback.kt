/*
 * Lifecycle callback that forwards the start event to a DefaultWriteOffPositionComponent,
 * optionally removing itself from the lifecycle so it runs on the first start only.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultWriteOffPositionComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing before forwarding means a one-time callback is removed even if
        // component.onStart throws.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.onStart()
    }
}
