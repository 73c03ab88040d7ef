/*
 * Returns the repository's flow of pinned dialogs as a plain list per emission, without paging
 * state. invoke does not suspend.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.repository.AiDialogsRepository

class GetPinDialogsHistoryFlowUseCase(
    private val repository: AiDialogsRepository
) {
    operator fun invoke(): Flow<List<Dialog>> = repository.getPinDialogsFlow()
}
