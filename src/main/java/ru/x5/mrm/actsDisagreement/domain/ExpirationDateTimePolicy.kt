/*
 * Three-way choice for an expiration date-time; only DateTimeAvailable carries a LocalDateTime
 * value.
 */
package ru.x5.mrm.actsDisagreement.domain

import java.time.LocalDateTime

sealed class ExpirationDateTimePolicy {

    class DateTimeAvailable(val dateTime: LocalDateTime) : ExpirationDateTimePolicy()
    object DateTimeRequired : ExpirationDateTimePolicy()
    object DateTimeNotAvailable : ExpirationDateTimePolicy()
}
