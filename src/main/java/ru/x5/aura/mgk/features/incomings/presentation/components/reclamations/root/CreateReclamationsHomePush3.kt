/*
 * Push transformer that appends the stored config to the top of a navigation stack, returning a
 * new list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

/**
 * Appends even if an equal config is already on the stack, so [A] with A gives [A, A].
 */
private class CreateReclamationsHomePush3(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        return stack
            .plus(configuration)
    }
}
