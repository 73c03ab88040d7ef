/*
 * A two-stack callback that ignores both the new and the old stack and returns Unit, for pushes
 * needing no follow-up.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class AlcoholBoxPushNoOp : (List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>) -> Unit {

    override fun invoke(
        _stack: List<DefaultReclamationsRootComponent.Config>,
        _oldStack: List<DefaultReclamationsRootComponent.Config>
    )  = Unit
}
