/*
 * Callback given the new stack and then the old one after a change; it compares their sizes and
 * returns Unit with no other effect.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal class CreationScannerEmptyObserver :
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
