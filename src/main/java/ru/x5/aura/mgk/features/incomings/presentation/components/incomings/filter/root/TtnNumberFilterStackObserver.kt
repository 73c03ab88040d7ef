/*
 * A two-argument callback that takes the new and old config stacks; invoking it posts no intent,
 * returns Unit and changes no state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

class TtnNumberFilterStackObserver :
    (List<DefaultIncomingsFilterRootComponent.Config>, List<DefaultIncomingsFilterRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsFilterRootComponent.Config>,
        oldStack: List<DefaultIncomingsFilterRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
    }

}
