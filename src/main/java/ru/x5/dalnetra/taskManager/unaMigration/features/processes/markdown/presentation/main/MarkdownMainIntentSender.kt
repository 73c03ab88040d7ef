/*
 * Turns a MarkdownMainComponent into a plain function of its Intent type, so code can send intents
 * without holding a reference to the component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

/** Forwards intents to the component. */
internal class MarkdownMainIntentSender(
    private val receiver: MarkdownMainComponent,
) : (MarkdownMainComponent.Intent) -> Unit {
  override operator fun invoke(p1: MarkdownMainComponent.Intent) {
    receiver.postIntent(p1)
  }
}
