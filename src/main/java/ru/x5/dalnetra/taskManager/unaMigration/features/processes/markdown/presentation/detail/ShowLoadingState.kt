/*
 * Returns a copy of the screen state with isLoading set to true; HideLoadingState undoes it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

/**
 * Marks the state as loading.
 */
object ShowLoadingState : (MarkdownDetailComponent.State) -> MarkdownDetailComponent.State {
  override fun invoke(state: MarkdownDetailComponent.State): MarkdownDetailComponent.State {
    // copy keeps every other field as it was.
    return state.copy(isLoading = true)
  }
}
