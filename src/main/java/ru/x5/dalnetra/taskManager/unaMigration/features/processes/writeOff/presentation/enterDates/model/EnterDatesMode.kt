/*
 * Selects which of two dates the user enters: expiration or production.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model

enum class EnterDatesMode {
    EXPIRATION_DATE, PRODUCTION_DATE
}
