/*
 * Forwards lifecycle start events to the queue component; in one-time mode it unsubscribes itself
 * on the first start, before forwarding.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPrintQueueComponent
): Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) { lifecycle.unsubscribe(this) }
        component.onStart()
    }
}
