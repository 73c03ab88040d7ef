/*
 * Returns one day's inventories by querying the repository with the same date at both range ends.
 * It keeps only entries that have a known status and a SCHEDULE origin.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.InventoryStatus
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.LocalInventorySchedule
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.OriginType
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.repository.LocalInventoryScheduleRepository

class GetDailyScheduleUseCase(
    private val repository: LocalInventoryScheduleRepository
) {
    suspend operator fun invoke(date: LocalDate): List<LocalInventorySchedule> {
        // Both filters must pass: an entry with status UNKNOWN, or with origin MANUAL or UNKNOWN,
        // is dropped, so manual entries never appear here.
        return repository.getSchedules(date, date)
            .filter { it.status != InventoryStatus.UNKNOWN }
            .filter { it.origin == OriginType.SCHEDULE }
    }
}
