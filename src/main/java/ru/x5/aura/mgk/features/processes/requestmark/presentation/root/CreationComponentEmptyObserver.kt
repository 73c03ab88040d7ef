/*
 * Callback that receives the configuration stack after a change and the stack before it, in that
 * order, and returns without touching either list or any other state.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal class CreationComponentEmptyObserver :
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
