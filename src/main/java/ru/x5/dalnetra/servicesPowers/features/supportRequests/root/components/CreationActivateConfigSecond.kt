package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

// Ignores the current configuration and returns the one to activate.
class CreationActivateConfigSecond(private val configuration: DefaultSupportRequestsRootComponent.Config) :
    (DefaultSupportRequestsRootComponent.Config?
    ) -> DefaultSupportRequestsRootComponent.Config? {
    /**
     * The result is always the stored configuration and never null, whatever the current one is.
     */
    override fun invoke(it: DefaultSupportRequestsRootComponent.Config?): DefaultSupportRequestsRootComponent.Config = configuration
}
