/*
 * Takes the current and former active configurations, in that order, after an activation; either
 * may be null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class CreationActivateObserverSecond :
    (DefaultSupportRequestsRootComponent.Config?,
    DefaultSupportRequestsRootComponent.Config?
    ) -> Unit {
    override fun invoke(active: DefaultSupportRequestsRootComponent.Config?, oldActive: DefaultSupportRequestsRootComponent.Config?
    ) {
    }
}
