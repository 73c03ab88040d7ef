/*
 * Mirrors a resume of the watched lifecycle into a separate registry by calling resume on that
 * registry.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume

internal class DoOnResumeCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val lifecycleRegistry: LifecycleRegistry,
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (isOneTime) {
            // Detaching before resuming the registry means a one-time callback forwards only this
            // first resume.
            lifecycle.unsubscribe(this)
        }
        lifecycleRegistry.resume()
    }
}
