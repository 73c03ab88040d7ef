/*
 * A callback taking the new and previous stacks that discards both and returns Unit, so a push
 * gets no follow-up step.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class QuantityPositionsComponentPushNoOp :
    (List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>) -> Unit {

    override fun invoke(
        _stack: List<DefaultReclamationsRootComponent.Config>,
        _oldStack: List<DefaultReclamationsRootComponent.Config>
    ) = Unit
}
