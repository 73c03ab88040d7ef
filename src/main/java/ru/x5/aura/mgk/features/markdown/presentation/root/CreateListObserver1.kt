/*
 * Stack-change callback that takes the new and previous config stacks and performs no action on
 * either.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

internal class CreateListObserver1 : (List<Config>, List<Config>) -> Unit {
  override fun invoke(newStack: List<Config>, oldStack: List<Config>) {}
}
