/*
 * Receives the new and old stacks and takes no action; its only step checks whether the stack
 * shrank, such as from 4 entries to 3.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

class FilterStackChangeNoOpSecond : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isPopped = newStack.size < oldStack.size
        if (isPopped) {
            // ignore
        }
    }
}
