/*
 * Pops the top config off the navigation stack for the back action, but never removes the last
 * remaining config.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

/**
 * For [A, B] it returns [A], while [A] or an empty stack comes back unchanged.
 */
private object BackClickedStackPop1 : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
