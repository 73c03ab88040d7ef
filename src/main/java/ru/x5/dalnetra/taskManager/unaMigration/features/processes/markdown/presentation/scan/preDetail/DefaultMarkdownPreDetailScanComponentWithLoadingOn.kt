/*
 * State reducer that returns a copy of the state with loading set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

internal val WithLoadingOn : (MarkdownPreDetailScanComponent.State) -> MarkdownPreDetailScanComponent.State = {
    it.copy(isLoading = true)
}
