/*
 * Discards the current stack and returns a fresh list holding the captured configurations in the
 * same order as the array.
 */
package ru.x5.dalnetra.aura.app.navigation

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent

class `RootNavigationImpl$navigateToDemo$$inlined$replaceAll$default$1`(
    private val configurations: Array<out Any?>
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        // For example, [A, B, C] becomes [X] when only X was captured.
        return configurations.toList() as List<DefaultRootComponent.Config>
    }
}
