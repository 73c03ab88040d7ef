/*
 * Removes the top configuration from a stack but never empties it.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

object SelectionPopDefaultTransform :
    (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(stack: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> {
        // A stack with one entry or none is returned as is, while three entries give two.
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}
