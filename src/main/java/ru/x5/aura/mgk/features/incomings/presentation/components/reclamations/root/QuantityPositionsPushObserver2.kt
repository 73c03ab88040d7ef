/*
 * A two-list stack-change callback that ignores both of its arguments and has no effect when it is
 * invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

class QuantityPositionsPushObserver2 : (List<Config>, List<Config>) -> Unit {
    override fun invoke(first: List<Config>, second: List<Config>) {
        // NO OP
    }
}
