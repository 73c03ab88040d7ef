/*
 * Passes a map of codes to Int values unchanged to the repository to create an inventory. An empty
 * map is not rejected here.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.repository.LocalInventoryScheduleRepository

class CreateLocalInventoryByCategoryUseCase(
    private val repository: LocalInventoryScheduleRepository,

    ) {
    suspend operator fun invoke(
        codes: Map<String, Int>,

        ): String {
        return repository.createLocalInventoryByCategory(
            codes = codes,
        )
    }
}
