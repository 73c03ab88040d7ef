/*
 * Truncates a configuration stack so that the entry at index becomes the top.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

internal class BackClickPopTo(
    private val index: Int,
) : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> =
        stack.take(index + 1)
}
