/*
 * Returns the stack without its last Config when it holds more than one entry, and otherwise
 * returns the stack unchanged.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

object FilterPopStackDefaultSecond : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // An empty stack also comes back unchanged.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
