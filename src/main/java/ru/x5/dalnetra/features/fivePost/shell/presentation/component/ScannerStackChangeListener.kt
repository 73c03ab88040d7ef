/*
 * Callback taking the new stack and then the old one, and comparing their sizes to detect that the
 * stack got shorter.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

internal class ScannerStackChangeListener : (List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultFivePostRootComponent.Config>,
        oldStack: List<DefaultFivePostRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
            // A child component has been closed
        }
    }
}
