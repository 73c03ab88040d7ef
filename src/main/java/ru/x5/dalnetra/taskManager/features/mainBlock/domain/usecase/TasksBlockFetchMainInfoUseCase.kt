/*
 * Loads the main tasks block by delegating to TasksBlockRepository, exposed as an invokable use
 * case.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.usecase

import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlock
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TasksBlockRepository

class TasksBlockFetchMainInfoUseCase(
    private val repository: TasksBlockRepository
) {

    /**
     * Must be called from a coroutine, and any repository failure reaches the caller unchanged.
     */
    suspend operator fun invoke(): TasksBlock {
        return repository.getMainBlockData()

    }

}
