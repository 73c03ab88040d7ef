/*
 * Takes the new and old stacks and has no effect; it only tests whether the new stack is shorter,
 * for example 2 entries against 3.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

class FilterStackChangeNoOp : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isPopped = newStack.size < oldStack.size
        if (isPopped) {
            // ignore
        }
    }
}
