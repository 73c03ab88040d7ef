/*
 * Tells the supplied callback whether a pop actually made the stack shorter.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent.Config

internal class MgkPopCompletion0(
    private val onComplete: (Boolean) -> Unit
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // Old size 2 with new size 1 gives true, while equal sizes give false, as when only one
        // entry was present.
        onComplete(newStack.size < oldStack.size)
    }
}
