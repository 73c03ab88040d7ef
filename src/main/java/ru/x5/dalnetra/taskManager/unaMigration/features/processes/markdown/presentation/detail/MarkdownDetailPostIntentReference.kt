/*
 * Wraps a component as a plain function value that forwards each intent to its postIntent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

/**
 * Forwards intents to [MarkdownDetailComponent.postIntent].
 */
private class MarkdownDetailPostIntentReference(
  private val receiver: MarkdownDetailComponent
) : (MarkdownDetailComponent.Intent) -> Unit {
  override fun invoke(intent: MarkdownDetailComponent.Intent) {
    // The intent is passed on unchanged.
    receiver.postIntent(intent)
  }
}
