/*
 * Pops the top Config off a stack list but never empties it: a stack of one entry or none is
 * returned unchanged.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object AlcoholSetPopStackMapper : (
    List<DefaultIncomingsRootComponent.Config>,
) -> List<DefaultIncomingsRootComponent.Config> {
    /**
     * For [A, B, C] this gives [A, B]; for [A] or an empty list, takeIf yields null and the elvis
     * operator returns the input.
     */
    override fun invoke(
        stack: List<DefaultIncomingsRootComponent.Config>,
    ): List<DefaultIncomingsRootComponent.Config> = stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
