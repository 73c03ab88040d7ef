/*
 * Stateless reducer that returns a copy of the delete-scan state with isLoading set to true,
 * leaving all other fields as they were. It pairs with WithLoadingOff around work that should show
 * progress.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

/**
 * Включение индикатора загрузки.
 */
object WithLoadingOn : (MarkdownDeleteScanComponent.State) -> MarkdownDeleteScanComponent.State {

    override fun invoke(state: MarkdownDeleteScanComponent.State): MarkdownDeleteScanComponent.State {
        return state.copy(isLoading = true)
    }
}
