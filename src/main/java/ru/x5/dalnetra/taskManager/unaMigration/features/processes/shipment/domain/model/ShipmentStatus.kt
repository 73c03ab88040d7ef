/*
 * Lists the states a shipment can be in. It also answers whether a shipment in a given state may
 * be released.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

@Deprecated("")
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
     * Only OPENED gives true. Every other status, including ARCHIVED, CANCELED, APR and STR, gives
     * false.
     */
    fun isShipmentMayBeReleasable(): Boolean {
        return when (this) {
            OPENED -> true
            else -> false
        }
    }
}
