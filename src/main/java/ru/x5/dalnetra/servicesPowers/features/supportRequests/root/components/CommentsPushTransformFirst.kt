/*
 * Produces the stack after pushing the constructor's configuration, leaving the stack as is when
 * that configuration already sits on top.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class CommentsPushTransformFirst(private val configuration: DefaultSupportRequestsRootComponent.Config) :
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
