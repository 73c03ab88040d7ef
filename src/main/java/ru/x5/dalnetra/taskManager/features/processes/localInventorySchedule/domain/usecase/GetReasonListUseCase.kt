/*
 * Loads the list of Reason entries straight from the repository, with no filtering, sorting or
 * caching in between.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Reason
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.repository.LocalInventoryScheduleRepository

class GetReasonListUseCase(
    private val repository: LocalInventoryScheduleRepository,

    ) {
    suspend operator fun invoke(): List<Reason> {
        return repository.getReasonList()
    }
}
