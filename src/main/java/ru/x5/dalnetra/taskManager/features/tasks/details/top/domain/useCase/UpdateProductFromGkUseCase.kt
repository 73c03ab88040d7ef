package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.TopTaskRepository

@Deprecated("")
class UpdateProductFromGkUseCase(private val repository: TopTaskRepository) {
    /**
     * Suspends until the repository returns its Float for this task and plu (null for a PLU the task does not hold).
     */
    suspend operator fun invoke(taskId: String, plu: String): Float? =
        repository.updateItemFromGk(taskId, plu)
}
