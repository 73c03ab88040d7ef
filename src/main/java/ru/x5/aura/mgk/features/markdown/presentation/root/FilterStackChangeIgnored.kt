/*
 * Receives the new and old stacks and does nothing, leaving any stack change without a follow-up.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

class FilterStackChangeIgnored : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // do nothing
    }
}
