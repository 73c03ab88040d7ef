/*
 * Push transformer that appends the stored creation config to a navigation stack, returning a new
 * list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

/**
 * Duplicates are not filtered, so an equal config already present is stacked again.
 */
private class CreationRoutePush1(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>): List<Config> {
        return stack
            .plus(configuration)
    }
}
