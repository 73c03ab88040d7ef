/*
 * Takes the new and old stacks and ignores both, so it has no effect after any stack change.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

class CreationStackChangeIgnored : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // do nothing
    }
}
