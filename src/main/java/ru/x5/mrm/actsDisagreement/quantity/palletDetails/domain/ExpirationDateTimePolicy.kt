/*
 * Models three cases for an expiration date-time: a known value, one that must be supplied, or
 * none available.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

import java.time.LocalDateTime

sealed class ExpirationDateTimePolicy{

    class DateTimeAvailable(val dateTime: LocalDateTime): ExpirationDateTimePolicy()
    object DateTimeRequired: ExpirationDateTimePolicy()
    object DateTimeNotAvailable: ExpirationDateTimePolicy()
}
