/*
 * A stack transform that returns a new list with the configuration given at construction appended
 * on top, leaving the input list as it was.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

class QuantityPositionsPushFunction7(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    /**
     * There is no duplicate check, so pushing A onto [A] yields [A, A].
     */
    override operator fun invoke(it: List<Config>): List<Config> = it + configuration
}
