/*
 * Pushes the configuration given at construction onto a stack, unless the top entry already equals
 * it.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class CommentsPushTransformSecond(private val configuration: DefaultSupportRequestsRootComponent.Config) :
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
