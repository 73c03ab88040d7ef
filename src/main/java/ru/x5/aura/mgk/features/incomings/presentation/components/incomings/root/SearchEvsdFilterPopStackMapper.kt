/*
 * Pops the top Config off a stack list unless only one entry remains. For example, [A, B] gives
 * [A], while [A] and an empty list are returned as they are.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object SearchEvsdFilterPopStackMapper :
    (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultIncomingsRootComponent.Config>,
    ): List<DefaultIncomingsRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
