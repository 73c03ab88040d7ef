/*
 * Stateless reducer that returns a copy of the delete-scan state with isLoading set to false,
 * keeping every other field. It can be passed wherever a state-update function is accepted.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

/**
 * Выключение индикатора загрузки.
 */
object WithLoadingOff : (MarkdownDeleteScanComponent.State) -> MarkdownDeleteScanComponent.State {

    override fun invoke(state: MarkdownDeleteScanComponent.State): MarkdownDeleteScanComponent.State {
        return state.copy(isLoading = false)
    }
}
