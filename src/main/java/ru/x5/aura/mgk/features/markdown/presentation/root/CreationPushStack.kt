/*
 * Appends the Config given at construction to the end of a stack and returns the result as a new
 * list.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

class CreationPushStack(private val configuration: Config) : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // Duplicates are not checked, so pushing B onto [A, B] yields [A, B, B].
        return stack + configuration
    }
}
