/*
 * Eleven shipment states with one releasability check.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

enum class ShipmentStatus {
    OPENED,
    WAITING_TRANSPORT,
    ARRIVE_TRANSPORT,
    BOOKED,
    PENDING_DRIVER_BARCODE,
    CONFIRMED_BY_DRIVER,
    NO_DRIVER_BARCODE,
    ARCHIVED,
    CANCELED,

    APR,
    STR;

    /**
     * Only OPENED returns true; every other constant falls to else.
     */
    fun isShipmentMayBeReleasable(): Boolean = when (this) {
        OPENED -> true
        else -> false
    }
}
