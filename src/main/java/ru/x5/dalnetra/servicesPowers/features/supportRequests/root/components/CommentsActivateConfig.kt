package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

// Ignores the current configuration and returns the one to activate.
class CommentsActivateConfig(private val configuration: DefaultSupportRequestsRootComponent.Config) :
    (DefaultSupportRequestsRootComponent.Config?
    ) -> DefaultSupportRequestsRootComponent.Config? {
    /**
     * The result is never null, even when the current configuration is null, so activation always
     * lands on this configuration.
     */
    override fun invoke(it: DefaultSupportRequestsRootComponent.Config?): DefaultSupportRequestsRootComponent.Config = configuration
}
