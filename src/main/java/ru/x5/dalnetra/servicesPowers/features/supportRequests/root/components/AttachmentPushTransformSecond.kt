/*
 * Returns the stack with the constructor's configuration pushed on top, unless that configuration
 * is already the top entry.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class AttachmentPushTransformSecond(private val configuration: DefaultSupportRequestsRootComponent.Config) :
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
