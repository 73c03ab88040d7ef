/*
 * Builds a state reducer that sets the director flag; a null lookup result is stored as false,
 * meaning not a director.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

private fun directorStateReducer(
  isDirector: Boolean?
): MarkdownIndigoEditApplicationComponent.State.() -> MarkdownIndigoEditApplicationComponent.State {
  return { copy(isDirector = isDirector == true) }
}
