/*
 * Pushes a configuration onto the config stack only when the current top differs from it.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class PushUnlessTopAlt(private val configuration: Any?) : (List<DefaultSupportRequestsRootComponent.Config>) -> List<DefaultSupportRequestsRootComponent.Config> {
    /**
     * An equal top returns the same list instance, and otherwise a new list is built with the
     * configuration appended. last() requires at least one entry.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        stack: List<DefaultSupportRequestsRootComponent.Config>
    ): List<DefaultSupportRequestsRootComponent.Config> =
        if (stack.last() == configuration) stack else (stack + configuration) as List<DefaultSupportRequestsRootComponent.Config>
}
