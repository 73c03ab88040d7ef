/*
 * Lists shipment statuses and parses one from text by its name, ignoring case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

@Deprecated("")
enum class DataShipmentStatus {
    OPENED, WAITING_TRANSPORT, ARRIVE_TRANSPORT, BOOKED, PENDING_DRIVER_BARCODE, CONFIRMED_BY_DRIVER,
    NO_DRIVER_BARCODE, ARCHIVED, CANCELED, APR, STR;

    companion object {
        fun of(value: String): DataShipmentStatus {
            // first throws NoSuchElementException when no entry matches, so an unknown string
            // fails instead of yielding null.
            return DataShipmentStatus.entries.first { it.name.equals(value, ignoreCase = true) }
        }
    }
}
