/*
 * Looks up a product for a scanned string through getProductFromGk and returns the repository's
 * nullable GkProduct as is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository.ManualTaskRepository

class GetProductFromGkUseCase(private val repository: ManualTaskRepository) {

    suspend operator fun invoke(scanned: String) = repository.getProductFromGk(scanned)
}
