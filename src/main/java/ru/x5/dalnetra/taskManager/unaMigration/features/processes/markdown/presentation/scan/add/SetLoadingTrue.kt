/*
 * A reusable reducer that returns a copy of MarkdownDetailScanComponent.State with isLoading set
 * and all other fields kept.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

object SetLoadingTrue : Function1<MarkdownDetailScanComponent.State, MarkdownDetailScanComponent.State> {
    override fun invoke(it: MarkdownDetailScanComponent.State): MarkdownDetailScanComponent.State {
        return it.copy(isLoading = true)
    }
}
