/*
 * Fetches the category list from the repository unchanged, leaving any nesting in groups exactly
 * as the repository built it.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Category
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.repository.LocalInventoryScheduleRepository

class GetCategoriesUseCase(
    private val repository: LocalInventoryScheduleRepository
) {
    suspend operator fun invoke(): List<Category> {
        return repository.getCategories()
    }
}
