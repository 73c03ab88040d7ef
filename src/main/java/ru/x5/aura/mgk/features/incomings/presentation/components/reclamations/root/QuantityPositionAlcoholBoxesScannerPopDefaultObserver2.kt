/*
 * A two-list stack-change callback that ignores both the new and old stacks and has no effect when
 * it is invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

class QuantityPositionAlcoholBoxesScannerPopDefaultObserver2 : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // NO OP
    }
}
