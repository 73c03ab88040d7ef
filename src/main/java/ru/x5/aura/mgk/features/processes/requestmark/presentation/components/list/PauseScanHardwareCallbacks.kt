/*
 * Pauses the component's scan hardware lifecycle whenever the owning lifecycle pauses. With
 * isOneTime set, it unsubscribes first, so only the first pause takes effect.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.pause

internal class PauseScanHardwareCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultRequestMarkListComponent,
) : Lifecycle.Callbacks {
    override fun onPause() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.scanHardwareLifecycle.pause()
    }
}
