/*
 * Enumerates the five states an arrival can be in.
 */
package ru.x5.mrm.acceptance.domain.arrivalList

enum class ArrivalStatus {
    PROGRESS,
    BOOKED,
    ARCHIVED,
    DELETED,
    OPENED
}
