/*
 * Five status constants, whose declaration order sets each ordinal and compareTo result.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

enum class MarkableStatus{
    REQUIRES_SCAN,
    FINISHED,
    SCANNED,
    BOOKING,
    NOT_APPROVED,
}
