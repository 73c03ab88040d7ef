/*
 * Builds the next configuration stack for pushing the configuration given at construction, without
 * adding a duplicate when it is already on top.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class AttachmentPushTransformFirst(private val configuration: DefaultSupportRequestsRootComponent.Config) :
    (List<DefaultSupportRequestsRootComponent.Config>
    ) -> List<DefaultSupportRequestsRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultSupportRequestsRootComponent.Config>
    ): List<DefaultSupportRequestsRootComponent.Config> = if (stack.last() == configuration) {
        stack
    } else {
        stack + configuration
    }
}
