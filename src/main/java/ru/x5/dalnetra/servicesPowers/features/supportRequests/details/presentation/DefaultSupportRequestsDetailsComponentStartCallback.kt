/*
 * Calls handleInit on the component each time the lifecycle reaches start. When isOneTime is set,
 * it does so only on the first start.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import com.arkivanov.essenty.lifecycle.Lifecycle

private class DefaultSupportRequestsDetailsComponentStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultSupportRequestsDetailsComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing first removes a one-time callback even if handleInit throws.
            lifecycle.unsubscribe(this)
        }
        component.handleInit()
    }
}
