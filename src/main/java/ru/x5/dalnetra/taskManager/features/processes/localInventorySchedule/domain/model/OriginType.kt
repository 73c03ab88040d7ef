/*
 * Origin of an inventory entry; GetDailyScheduleUseCase keeps only entries marked SCHEDULE.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model

enum class OriginType {
    MANUAL, SCHEDULE, UNKNOWN
}
