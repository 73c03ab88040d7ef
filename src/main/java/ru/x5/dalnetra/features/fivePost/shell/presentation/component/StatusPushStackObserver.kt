/*
 * Receives the new stack and then the old one once a navigation finishes.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class StatusPushStackObserver : (
    List<DefaultFivePostRootComponent.Config>,
    List<DefaultFivePostRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultFivePostRootComponent.Config>,
        oldStack: List<DefaultFivePostRootComponent.Config>,
    ) {
        // Holds only for real growth; an ignored duplicate push keeps the sizes equal.
        if (newStack.size > oldStack.size) {
        }
    }
}
