/*
 * Returns a new list made of the given stack followed by the stored configuration, which becomes
 * the top entry.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class `RootNavigationImpl$navigateToEmployee$$inlined$push$default$1`(
    private val configuration: Any?
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        // Nothing is removed, so pushing an entry that is already present leaves two copies.
        return (stack + configuration) as List<DefaultRootComponent.Config>
    }
}
