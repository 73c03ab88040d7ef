/*
 * Returns the repository's paged dialog-history stream as a Flow of PagingState. invoke does not
 * suspend, and paging is left to the repository and the collector.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository
import ru.x5.dalnetra.aura.common.pagination.base.PagingState

class GetDialogsHistoryFlowUseCase(
    private val repository: AiDialogsRepository
) {
    operator fun invoke(): Flow<PagingState<Dialog>> = repository.getDataFlow()
}
