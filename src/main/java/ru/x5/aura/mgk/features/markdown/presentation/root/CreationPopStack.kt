/*
 * Removes the last Config from a stack unless the stack has one entry or none, in which case it
 * returns the stack unchanged.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

object CreationPopStack : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // For example, [A, B] becomes [A], while [A] or [] is returned as is.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
