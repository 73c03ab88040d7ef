package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

/** Обновление состояния на отсутствие загрузки. */
internal val ClearLoadingState: (MarkdownIndigoApplicationListComponent.State) -> MarkdownIndigoApplicationListComponent.State = { state ->
    state.copy(isLoading = false)
}
