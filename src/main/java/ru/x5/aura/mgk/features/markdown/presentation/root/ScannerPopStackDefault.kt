/*
 * Pops the last Config off a stack, but a stack with one entry or none is returned unchanged.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

object ScannerPopStackDefault : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // For example, [A, B] gives [A], and [] stays [].
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
