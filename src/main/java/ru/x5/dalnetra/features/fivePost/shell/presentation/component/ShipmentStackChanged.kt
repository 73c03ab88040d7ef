/*
 * Stack-change callback that compares the new stack's size with the old one; the shrink branch is
 * empty, so no outcome follows.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class ShipmentStackChanged : (
    List<DefaultFivePostRootComponent.Config>,
    List<DefaultFivePostRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultFivePostRootComponent.Config>,
        oldStack: List<DefaultFivePostRootComponent.Config>,
    ) {
        when {
            newStack.size < oldStack.size -> {
            }
        }
    }
}
