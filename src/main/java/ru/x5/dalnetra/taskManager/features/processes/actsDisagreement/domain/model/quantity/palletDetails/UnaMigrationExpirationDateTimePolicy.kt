/*
 * Three-way expiry-date state for a position: a date is required, unavailable, or known. Only
 * DateTimeAvailable carries a value.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails

import kotlinx.datetime.LocalDateTime

sealed interface UnaMigrationExpirationDateTimePolicy {
    data object DateTimeRequired : UnaMigrationExpirationDateTimePolicy
    data object DateTimeNotAvailable : UnaMigrationExpirationDateTimePolicy
    data class DateTimeAvailable(val dateTime: LocalDateTime) : UnaMigrationExpirationDateTimePolicy
}
