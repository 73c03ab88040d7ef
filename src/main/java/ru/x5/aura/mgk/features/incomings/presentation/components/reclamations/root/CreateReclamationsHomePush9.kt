/*
 * Push transformer that appends the stored config to the top of a navigation stack, returning a
 * new list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

/**
 * Duplicates are not filtered, so pushing a config already on top stacks it twice.
 */
private class CreateReclamationsHomePush9(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        return stack
            .plus(configuration)
    }
}
