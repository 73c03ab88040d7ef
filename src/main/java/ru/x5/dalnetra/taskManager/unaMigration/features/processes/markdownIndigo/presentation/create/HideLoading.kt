/*
 * State reducer that clears isLoading and copies every other field unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

object HideLoading :
    (MarkdownIndigoCreateApplicationComponent.State) -> MarkdownIndigoCreateApplicationComponent.State {
    override fun invoke(
        state: MarkdownIndigoCreateApplicationComponent.State,
    ): MarkdownIndigoCreateApplicationComponent.State {
        return state.copy(isLoading = false)
    }
}
