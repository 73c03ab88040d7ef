/*
 * Removes the top config, returning the same list when it holds one or no entries; [A, B] becomes
 * [A], [A] stays [A].
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

internal object HomeScannerStackPopper : (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> {
    override fun invoke(stack: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> {
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
