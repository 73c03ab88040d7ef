/*
 * Receives the newly active configuration and the previously active one after an activation; both
 * parameters accept null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class CommentsActivateObserver :
    (DefaultSupportRequestsRootComponent.Config?,
    DefaultSupportRequestsRootComponent.Config?
    ) -> Unit {
    override fun invoke(active: DefaultSupportRequestsRootComponent.Config?, oldActive: DefaultSupportRequestsRootComponent.Config?
    ) {
    }
}
