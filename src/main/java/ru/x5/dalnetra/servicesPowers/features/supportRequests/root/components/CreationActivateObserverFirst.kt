/*
 * Receives the newly active configuration and the previous one after an activation, both of which
 * may be null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class CreationActivateObserverFirst :
    (DefaultSupportRequestsRootComponent.Config?,
    DefaultSupportRequestsRootComponent.Config?
    ) -> Unit {
    override fun invoke(active: DefaultSupportRequestsRootComponent.Config?, oldActive: DefaultSupportRequestsRootComponent.Config?
    ) {
    }
}
