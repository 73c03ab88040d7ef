/*
 * Stack transformation that ignores the current stack and returns the given configurations as a
 * new list, in array order.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

internal class DeeplinkStackReplacement(
    private val configurations: Array<DefaultRootComponent.Config>,
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> =
        configurations.toList()
}
