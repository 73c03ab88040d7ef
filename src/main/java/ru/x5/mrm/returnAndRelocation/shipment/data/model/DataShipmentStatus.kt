/*
 * Shipment statuses, with a parser that matches a status string against enum names ignoring case.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model

enum class DataShipmentStatus {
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
    STR
    ;

    companion object {
        /**
         * Throws NoSuchElementException when no name matches, unlike DataShipmentType.of, which
         * returns null.
         */
        fun of(value: String) = entries.first { it.name.equals(value, true) }
    }
}
