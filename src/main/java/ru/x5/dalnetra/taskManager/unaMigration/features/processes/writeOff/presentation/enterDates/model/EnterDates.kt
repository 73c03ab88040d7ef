/*
 * Carries the settings for a date-entry step: which date is entered, the shelf life, and two
 * flags.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model

data class EnterDates(
    val mode: EnterDatesMode,
    val shelfLife: Int,
    val checkExpirationDate: Boolean,
    val forDeletion: Boolean = false
)
