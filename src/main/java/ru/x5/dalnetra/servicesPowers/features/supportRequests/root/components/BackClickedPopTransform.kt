/*
 * Drops the top configuration for a back press while always keeping the root entry.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

object BackClickedPopTransform : (List<DefaultSupportRequestsRootComponent.Config>) -> List<DefaultSupportRequestsRootComponent.Config> {
    override fun invoke(stack: List<DefaultSupportRequestsRootComponent.Config>
    ): List<DefaultSupportRequestsRootComponent.Config> = if (stack.size > 1) {
        stack.dropLast(1)
    } else {
        stack
    }
}
