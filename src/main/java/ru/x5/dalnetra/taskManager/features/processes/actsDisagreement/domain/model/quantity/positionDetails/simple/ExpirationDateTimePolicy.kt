/*
 * Describes how an expiration date applies to a position: a known date is given, a date or a date
 * with time must be entered, or no date applies. Each variant fixes the isRequired and isWithTime
 * flags, so callers can read them without matching on the variant.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple

import kotlinx.datetime.LocalDateTime

@Deprecated(message = "Migrated from Una: mrm_una/actsDisagreement/quantity/actPositionDetails/simple/domain/ExpirationDateTimePolicy.kt")
sealed interface ExpirationDateTimePolicy {

    /**
     * Only variant that carries the date itself and takes isWithTime from the caller; isRequired
     * is always false here.
     */
    data class DateAvailable(val date: LocalDateTime, override val isWithTime: Boolean) : ExpirationDateTimePolicy {
        override val isRequired: Boolean = false
    }

    data object DateRequired : ExpirationDateTimePolicy {
        override val isRequired: Boolean = true
        override val isWithTime: Boolean = false
    }

    data object DateTimeRequired : ExpirationDateTimePolicy {
        override val isRequired: Boolean = true
        override val isWithTime: Boolean = true
    }

    data object NotAvailable : ExpirationDateTimePolicy {
        override val isRequired: Boolean = false
        override val isWithTime: Boolean = false
    }

    val isRequired: Boolean
    val isWithTime: Boolean
}
