/*
 * Takes the new and old stacks and has no effect; it only checks whether the stack shrank, for
 * example from 3 entries to 2.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

class CreationStackChangeNoOp : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isPopped = newStack.size < oldStack.size
        if (isPopped) {
            // ignore
        }
    }
}
