/*
 * A stack transform that drops the top configuration but returns a stack of one or zero entries
 * unchanged, so the bottom entry is never removed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

class QuantityPositionAlcoholBoxesScannerPopDefaultFunction1 :
    (List<Config>) -> List<Config> {
    override operator fun invoke(
        stack: List<Config>
    ): List<Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
