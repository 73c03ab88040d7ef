/*
 * Calls loadResults on every lifecycle start; when one-time, it unsubscribes first, so only the
 * first start loads.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import com.arkivanov.essenty.lifecycle.Lifecycle

class IcqArchiveStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultIcqArchiveComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.loadResults()
    }
}
