/*
 * Pops the top configuration from a stack, leaving at least one entry whenever the input had any.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

object SelectionPopTransform :
    (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(stack: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> {
        // Size 2 becomes 1. Size 1 or 0 returns the same list unchanged.
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}
