/*
 * Pushes the Config held since construction onto the top of a stack by returning a new list with
 * it appended.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

class CreationPushStackSecond(private val configuration: Config) : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // An empty stack becomes a single-entry list holding just this configuration.
        return stack + configuration
    }
}
