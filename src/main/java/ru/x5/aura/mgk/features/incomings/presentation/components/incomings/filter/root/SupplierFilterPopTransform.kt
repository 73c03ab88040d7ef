/*
 * Removes the top config from a stack, but never pops the last remaining one.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

object SupplierFilterPopTransform : (List<DefaultIncomingsFilterRootComponent.Config>) -> List<DefaultIncomingsFilterRootComponent.Config> {
    override fun invoke(stack: List<DefaultIncomingsFilterRootComponent.Config>): List<DefaultIncomingsFilterRootComponent.Config> {
        // For example, [A, B, C] gives [A, B], while a one-element or empty stack comes back
        // unchanged.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
