/*
 * Exposes the repository's StateFlow of PagingState for applications. Unlike most use cases here,
 * invoke is not a suspend function, because it only hands out the stream. The latest PagingState
 * can be read at once through StateFlow.value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import kotlinx.coroutines.flow.StateFlow

import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class GetApplicationsPagerUseCase (
    private val repository: MarkdownIndigoRepository
) {

    operator fun invoke(): StateFlow<PagingState<MarkdownApplication>> {
        return repository.applicationsPager()
    }
}
