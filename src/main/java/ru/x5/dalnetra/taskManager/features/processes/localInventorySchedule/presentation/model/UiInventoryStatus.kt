/*
 * Enumerates the five inventory states carried by UiCategory, including UNKNOWN.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model

enum class UiInventoryStatus {
    OPEN, REGISTERING_DOC, STARTED, BOOKED, UNKNOWN
}
