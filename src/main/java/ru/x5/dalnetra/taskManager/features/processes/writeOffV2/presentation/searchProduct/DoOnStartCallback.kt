/*
 * Lifecycle callback that runs the component's start work on start. With isOneTime it unsubscribes
 * itself first, so later starts skip it.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultWriteOffSearchProductComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.onStart()
    }
}
