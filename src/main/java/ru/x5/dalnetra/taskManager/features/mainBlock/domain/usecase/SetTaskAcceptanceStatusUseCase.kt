/*
 * Wraps TaskAcceptanceRepository.setStatus as an invokable use case, so callers call it like a
 * function.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.usecase

import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TaskAcceptanceRepository

class SetTaskAcceptanceStatusUseCase(
    private val repository: TaskAcceptanceRepository
) {

    /**
     * Adds no logic: the returned status and any exception come straight from the repository.
     */
    suspend operator fun invoke(status: TaskAcceptanceStatus): TaskAcceptanceStatus {
        return repository.setStatus(status)
    }
}
