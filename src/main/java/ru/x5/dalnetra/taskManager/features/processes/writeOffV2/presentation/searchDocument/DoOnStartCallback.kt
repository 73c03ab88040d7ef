/*
 * Forwards the lifecycle's start event to the document search component's onStart.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultWriteOffDocumentSearchComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // One-time mode detaches before delegating, so later starts never reach the component.
        if (isOneTime)
            lifecycle.unsubscribe(this)

        component.onStart()
    }
}
