/*
 * Turns a MarkdownMainComponent into a plain function of its Route type, so callers can trigger
 * navigation without holding a reference to the component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/** Forwards routes to the component. */
internal class MarkdownMainRouteSender(
    private val receiver: MarkdownMainComponent,
) : (MarkdownMainComponent.Route) -> Unit {
  override operator fun invoke(p1: MarkdownMainComponent.Route) {
    receiver.route(p1)
  }
}
