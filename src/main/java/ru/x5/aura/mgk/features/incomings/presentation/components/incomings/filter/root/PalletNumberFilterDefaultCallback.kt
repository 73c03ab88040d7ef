/*
 * Completion callback for a stack navigation. It receives the new and previous configuration
 * stacks and does nothing further, so completing the navigation has no side effect.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

class PalletNumberFilterDefaultCallback :
    (List<DefaultIncomingsFilterRootComponent.Config>, List<DefaultIncomingsFilterRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsFilterRootComponent.Config>,
        oldStack: List<DefaultIncomingsFilterRootComponent.Config>
    ) {
        // The pop success flag is computed but not used.
        newStack.size < oldStack.size
    }
}
