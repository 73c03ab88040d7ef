/*
 * Removes the top Config from a stack unless it is the only entry or the stack is empty.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

object ScannerPopStack : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // For example, [A, B, C] becomes [A, B], while [A] is returned as is.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
