/*
 * Detects a pop by checking that the new stack holds fewer configs than the old one. For example,
 * 4 to 3 is a pop and 3 to 3 is not.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

private object StoreTeamStackChanged : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultRootComponent.Config>,
        oldStack: List<DefaultRootComponent.Config>
    ) {
        val popOperation = newStack.size < oldStack.size
        if (popOperation) {
        }
    }
}
