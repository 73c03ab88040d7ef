package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

// Drops the top configuration, but never empties the stack.
internal object GroupSelectorPopStack0 : (List<Config>) -> List<Config> {
  /**
   * Example: [A, B] gives [A]; [A] and an empty stack come back unchanged.
   */
  override fun invoke(stack: List<Config>): List<Config> =
    stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
