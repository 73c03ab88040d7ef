/*
 * Returns the config stack minus its top entry when it holds two or more.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

object PopLastIfMultipleAlt : (List<DefaultSupportRequestsRootComponent.Config>) -> List<DefaultSupportRequestsRootComponent.Config> {
    /**
     * Because takeIf fails for sizes 0 and 1, the bottom entry is never dropped.
     */
    override fun invoke(
        stack: List<DefaultSupportRequestsRootComponent.Config>
    ): List<DefaultSupportRequestsRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
