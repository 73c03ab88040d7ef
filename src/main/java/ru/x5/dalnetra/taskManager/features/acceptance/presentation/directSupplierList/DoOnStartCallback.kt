/*
 * Runs the list component's initialisation each time the observed lifecycle reaches the started
 * state.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultDSListComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing before init means, when one-time, later starts skip initialisation.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.handleInit()
    }
}
