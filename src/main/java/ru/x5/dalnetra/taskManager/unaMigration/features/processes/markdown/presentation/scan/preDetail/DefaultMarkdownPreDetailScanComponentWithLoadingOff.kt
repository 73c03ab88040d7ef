/*
 * State reducer that returns a copy of the state with loading cleared.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

internal val WithLoadingOff : (MarkdownPreDetailScanComponent.State) -> MarkdownPreDetailScanComponent.State = {
    it.copy(isLoading = false)
}
