/*
 * Lifecycle callback that passes each start event on to the order details component's onStart.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultOrderDetailsComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            // When the callback is one-time, it unsubscribes before forwarding, so later starts no
            // longer reach the component.
            lifecycle.unsubscribe(callbacks = this)
        }
        component.onStart()
    }

}
