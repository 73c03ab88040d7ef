/*
 * State reducer that returns a copy of the edit state with the loading flag set to true and all
 * other fields unchanged.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

internal object ShowLoading : (MarkdownIndigoEditApplicationComponent.State) -> MarkdownIndigoEditApplicationComponent.State {
    override fun invoke(state: MarkdownIndigoEditApplicationComponent.State): MarkdownIndigoEditApplicationComponent.State =
        state.copy(
            isLoading = true
        )
}
