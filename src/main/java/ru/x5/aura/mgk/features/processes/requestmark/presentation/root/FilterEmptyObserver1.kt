/*
 * Callback taking the stack after a change and the stack before it; it checks whether the stack
 * shrank and returns with no effect.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal class FilterEmptyObserver1 :
    (
        List<DefaultRequestMarkRootComponent.Config>,
        List<DefaultRequestMarkRootComponent.Config>
    ) -> Unit {

    override fun invoke(
        newStack: List<DefaultRequestMarkRootComponent.Config>,
        oldStack: List<DefaultRequestMarkRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
    }

}
