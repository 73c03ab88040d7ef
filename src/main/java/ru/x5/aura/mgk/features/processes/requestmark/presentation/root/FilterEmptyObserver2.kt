/*
 * Callback that receives the new and old configuration stacks, compares their sizes, and returns
 * Unit without altering any list or state.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal class FilterEmptyObserver2 :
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
