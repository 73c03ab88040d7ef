package ru.x5.dalnetra.taskManager.features.mainBlock.domain.usecase

import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TaskAcceptanceRepository

class SetTaskAcceptanceStatusUseCase(
    private val repository: TaskAcceptanceRepository
) {

    /**
     * Not marked operator, so callers must write invoke(status); the shorthand useCase(status)
     * does not compile.
     */
    suspend fun invoke(status: TaskAcceptanceStatus): TaskAcceptanceStatus {
        return repository.setStatus(status)
    }
}
