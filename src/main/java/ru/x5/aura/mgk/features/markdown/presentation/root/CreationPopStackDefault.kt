/*
 * Pops the top Config off a stack but never removes the only remaining entry.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

object CreationPopStackDefault : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // For example, [A, B, C] gives [A, B], and [A] comes back unchanged.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
