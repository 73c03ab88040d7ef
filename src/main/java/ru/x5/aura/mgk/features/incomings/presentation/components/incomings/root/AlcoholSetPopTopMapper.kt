/*
 * Pops the top Config off a stack list, keeping at least one entry: [A, B] becomes [A], while [A]
 * stays [A].
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

object AlcoholSetPopTopMapper : (
    List<DefaultIncomingsRootComponent.Config>,
) -> List<DefaultIncomingsRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultIncomingsRootComponent.Config>,
    ): List<DefaultIncomingsRootComponent.Config> = stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
