/*
 * Status of an inventory entry; GetDailyScheduleUseCase drops entries whose status is UNKNOWN.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model

enum class InventoryStatus {
    OPEN,
    REGISTERING_DOC_IN_GK,
    STARTED,
    BOOKED,
    UNKNOWN
}
