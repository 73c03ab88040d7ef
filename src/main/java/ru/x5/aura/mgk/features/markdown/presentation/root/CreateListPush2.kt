/*
 * Appends the constructor-supplied configuration onto a config stack, so [A] with B becomes [A,
 * B], producing a new list.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

internal class CreateListPush2(
  private val configuration: Config,
) : (List<Config>) -> List<Config> {
  override fun invoke(stack: List<Config>): List<Config> = stack + configuration
}
