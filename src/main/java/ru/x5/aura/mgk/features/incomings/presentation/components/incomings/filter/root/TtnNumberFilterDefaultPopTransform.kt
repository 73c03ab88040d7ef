/*
 * Pops the top config off a stack, keeping at least one entry.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

object TtnNumberFilterDefaultPopTransform : (List<DefaultIncomingsFilterRootComponent.Config>) -> List<DefaultIncomingsFilterRootComponent.Config> {
    override fun invoke(stack: List<DefaultIncomingsFilterRootComponent.Config>): List<DefaultIncomingsFilterRootComponent.Config> {
        // For example, [A, B] gives [A], while a stack of size one or zero is returned as it is.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
