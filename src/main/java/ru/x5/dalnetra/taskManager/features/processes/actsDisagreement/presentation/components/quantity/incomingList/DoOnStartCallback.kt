/*
 * Sends the Init intent to the incoming list component on each lifecycle start. When isOneTime is
 * set, the callback first unsubscribes itself, so Init is sent only on the first start.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultUnaMigrationIncomingListComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.handleIntent(UnaMigrationIncomingListComponent.Intent.Init)
    }
}
