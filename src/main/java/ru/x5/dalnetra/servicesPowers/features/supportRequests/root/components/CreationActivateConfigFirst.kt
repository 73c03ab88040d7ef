package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

// Ignores the current configuration and returns the one to activate.
class CreationActivateConfigFirst(private val configuration: DefaultSupportRequestsRootComponent.Config) :
    (DefaultSupportRequestsRootComponent.Config?
    ) -> DefaultSupportRequestsRootComponent.Config? {
    /**
     * Never returns null, even for a null input, so the slot always receives this configuration.
     */
    override fun invoke(it: DefaultSupportRequestsRootComponent.Config?): DefaultSupportRequestsRootComponent.Config = configuration
}
