/*
 * Pops the top configuration off the comments navigation stack, never removing the last remaining
 * entry.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

object CommentsPopTransform : (List<DefaultSupportRequestsRootComponent.Config>) -> List<DefaultSupportRequestsRootComponent.Config> {
    override fun invoke(stack: List<DefaultSupportRequestsRootComponent.Config>
    ): List<DefaultSupportRequestsRootComponent.Config> = if (stack.size > 1) {
        stack.dropLast(1)
    } else {
        stack
    }
}
