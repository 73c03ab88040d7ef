package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

/** Обновление состояния на показ загрузки. */
internal val ShowLoadingState: (MarkdownIndigoApplicationListComponent.State) -> MarkdownIndigoApplicationListComponent.State = { state ->
    state.copy(
        isLoading = true,
    )
}
