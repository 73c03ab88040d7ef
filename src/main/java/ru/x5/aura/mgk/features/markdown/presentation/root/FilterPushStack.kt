/*
 * Returns a new stack with the Config given at construction appended as its top entry.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

class FilterPushStack(private val configuration: Config) : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // Repeated pushes stack up, so [A] pushed twice with B gives [A, B, B].
        return stack + configuration
    }
}
