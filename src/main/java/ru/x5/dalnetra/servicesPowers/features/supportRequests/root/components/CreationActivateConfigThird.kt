package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

// Ignores the current configuration and returns the one to activate.
class CreationActivateConfigThird(private val configuration: DefaultSupportRequestsRootComponent.Config) :
    (DefaultSupportRequestsRootComponent.Config?
    ) -> DefaultSupportRequestsRootComponent.Config? {
    /**
     * A null current configuration still yields the stored one, so activation never clears the
     * slot.
     */
    override fun invoke(it: DefaultSupportRequestsRootComponent.Config?): DefaultSupportRequestsRootComponent.Config = configuration
}
