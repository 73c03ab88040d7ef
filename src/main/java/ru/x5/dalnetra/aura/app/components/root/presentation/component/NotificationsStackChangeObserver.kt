/*
 * Stack change callback that takes the new stack first and the old one second, and compares their
 * sizes to detect a shrinking stack.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

internal class NotificationsStackChangeObserver
    : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultRootComponent.Config>,
        oldStack: List<DefaultRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }
    }
}
