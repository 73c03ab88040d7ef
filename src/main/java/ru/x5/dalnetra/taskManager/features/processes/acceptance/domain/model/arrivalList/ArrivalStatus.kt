/*
 * Maps raw status strings onto a fixed set of arrival states.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList

enum class ArrivalStatus {
    PROGRESS, BOOKED, ARCHIVED, DELETED, OPENED;

    companion object {
        fun of(value: String): ArrivalStatus? {
            // The input is uppercased before matching, so "booked" gives BOOKED; unknown strings
            // give null.
            return ArrivalStatus.entries.find { it.name == value.uppercase() }
        }
    }
}
