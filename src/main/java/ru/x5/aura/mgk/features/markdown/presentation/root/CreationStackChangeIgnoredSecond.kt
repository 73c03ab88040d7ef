/*
 * Accepts the new and old stacks and does nothing with either, whatever change took place.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

class CreationStackChangeIgnoredSecond : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // do nothing
    }
}
