/*
 * Looks up a single product by item id through the repository's GK product lookup and returns
 * whatever the repository gives back, null included.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.UnaMigrationPlanogramTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramProduct

@Deprecated("")
class GetProductFromGkUseCase(private val repository: UnaMigrationPlanogramTaskRepository) {
    suspend operator fun invoke(itemId: String): UnaMigrationPlanogramProduct? =
        repository.getProductsFromGk(itemId)
}
