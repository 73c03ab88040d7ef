/*
 * Lifecycle callback that refreshes the support request list with a default filter whenever the
 * lifecycle reaches start.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import com.arkivanov.essenty.lifecycle.Lifecycle

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter

class SupportRequestsListDoOnStartCallback(
    val isOneTime : Boolean,
    val lifecycle : Lifecycle,
    val component: DefaultSupportRequestsListComponent
): Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Removing itself before refreshing means a one-time callback fires on the first start
            // only, and later starts do nothing.
            lifecycle.unsubscribe(this)
        }
        // Refresh the list with the default filter
        component.handleRefresh(SupportRequestFilter())
    }
}
