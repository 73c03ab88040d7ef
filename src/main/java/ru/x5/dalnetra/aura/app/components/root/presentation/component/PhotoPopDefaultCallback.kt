/*
 * Receives the stack before and after a photo navigation change and checks whether the new stack
 * ended up shorter than the old.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

class PhotoPopDefaultCallback :
    Function2<List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultRootComponent.Config>,
        oldStack: List<DefaultRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }
    }
}
