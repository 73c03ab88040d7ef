package ru.x5.dalnetra.aura.app.components.root.presentation.component

/**
 * Called with the stack after and before a back navigation.
 */
class BackClickedStackChangeHandler :
    Function2<List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultRootComponent.Config>,
        oldStack: List<DefaultRootComponent.Config>,
    ) {
        // A smaller new stack means the back step removed an entry.
        if (newStack.size < oldStack.size) {
        }
    }

}
