package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

/**
 * Clears the loading flag of the state.
 */
object HideLoadingState : (MarkdownDetailComponent.State) -> MarkdownDetailComponent.State {
  /**
   * Safe to repeat, since clearing an already cleared flag gives an equal state.
   */
  override fun invoke(state: MarkdownDetailComponent.State): MarkdownDetailComponent.State {
    return state.copy(isLoading = false)
  }
}
