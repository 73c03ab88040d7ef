package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository

/**
 * Passes taskId through unchanged, null included; the repository decides what null means.
 */
class DeleteCachedTaskUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    suspend operator fun invoke(taskId: String?) =
        localInventoryRepository.deleteTask(taskId)
}
