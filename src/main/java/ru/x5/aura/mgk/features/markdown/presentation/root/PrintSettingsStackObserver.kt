/*
 * Stack-change callback that compares the new and old config stack sizes to detect a pop, such as
 * two entries shrinking to one.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config

internal class PrintSettingsStackObserver : (List<Config>, List<Config>) -> Unit {
  override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
    if (newStack.size < oldStack.size) {
    }
  }
}
