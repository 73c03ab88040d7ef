/*
 * Pops the top configuration off a config stack, so [A, B] becomes [A]; a one-entry or empty stack
 * returns unchanged.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

internal object PrintSettingsPopStack : (List<Config>) -> List<Config> {
  override fun invoke(stack: List<Config>): List<Config> =
    stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
