/*
 * Returns a copy of the stack with the stored configuration on top, first removing one earlier
 * occurrence so it ends up last.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class `RootNavigationImpl$navigateToDebugMenuScreen$$inlined$pushToFront$default$1`(
    private val configuration: Any?
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        // Moves an existing entry to the top instead of duplicating it
        return stack.toMutableList<Any?>().apply {
            // Matching uses equality and searches from the top, so only the highest match goes:
            // [A, B, A, C] with A gives [A, B, C, A].
            val index = lastIndexOf(configuration)
            // An index of -1 means no match, so the configuration is only appended.
            if (index >= 0) removeAt(index)
            add(configuration)
        } as List<DefaultRootComponent.Config>
    }
}
