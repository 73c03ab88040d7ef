/*
 * Builds a state reducer that sets the director flag from a nullable lookup result.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

/**
 * A null input, for example when the role is unknown, counts as not a director.
 */
internal fun directorStateUpdate(
    isDirector: Boolean?
): (MarkdownIndigoCreateApplicationComponent.State) -> MarkdownIndigoCreateApplicationComponent.State = {
    it.copy(
        isDirector = isDirector == true
    )
}
