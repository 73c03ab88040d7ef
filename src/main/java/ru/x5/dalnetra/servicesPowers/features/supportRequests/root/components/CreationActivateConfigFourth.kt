package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

// Ignores the current configuration and returns the one to activate.
class CreationActivateConfigFourth(private val configuration: DefaultSupportRequestsRootComponent.Config) :
    (DefaultSupportRequestsRootComponent.Config?
    ) -> DefaultSupportRequestsRootComponent.Config? {
    /**
     * Always returns the stored configuration and never null, even when nothing is active yet.
     */
    override fun invoke(it: DefaultSupportRequestsRootComponent.Config?): DefaultSupportRequestsRootComponent.Config = configuration
}
