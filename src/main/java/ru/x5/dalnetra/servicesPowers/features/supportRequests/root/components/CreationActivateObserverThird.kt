/*
 * Observes an activation by receiving the new active configuration and the old one, each of them
 * nullable.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class CreationActivateObserverThird :
    (DefaultSupportRequestsRootComponent.Config?,
    DefaultSupportRequestsRootComponent.Config?
    ) -> Unit {
    override fun invoke(active: DefaultSupportRequestsRootComponent.Config?, oldActive: DefaultSupportRequestsRootComponent.Config?
    ) {
    }
}
