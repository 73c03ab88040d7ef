/*
 * Resumes the component's scan hardware lifecycle whenever the owning lifecycle resumes. With
 * isOneTime set, it unsubscribes first, so only the first resume takes effect.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.resume

internal class ResumeScanHardwareCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultRequestMarkListComponent,
) : Lifecycle.Callbacks {

    override fun onResume() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.scanHardwareLifecycle.resume()
    }
}
