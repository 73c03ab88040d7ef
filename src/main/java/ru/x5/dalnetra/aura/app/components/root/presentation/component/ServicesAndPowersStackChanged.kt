/*
 * Compares new and old stack sizes to tell whether a navigation change removed entries.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

private object ServicesAndPowersStackChanged : (List<DefaultRootComponent.Config>, List<DefaultRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultRootComponent.Config>,
        oldStack: List<DefaultRootComponent.Config>
    ) {
        // A shrink from 3 to 2 counts as a pop; equal sizes do not.
        val popOperation = newStack.size < oldStack.size
        if (popOperation) {
        }
    }
}
