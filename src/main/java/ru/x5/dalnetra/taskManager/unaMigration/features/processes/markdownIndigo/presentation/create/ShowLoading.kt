/*
 * State reducer that sets isLoading and copies every other field unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

object ShowLoading :
    (MarkdownIndigoCreateApplicationComponent.State) -> MarkdownIndigoCreateApplicationComponent.State {
    override fun invoke(
        state: MarkdownIndigoCreateApplicationComponent.State,
    ): MarkdownIndigoCreateApplicationComponent.State {
        return state.copy(isLoading = true)
    }
}
