/*
 * Lifecycle status of a shipment request, parsed from text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request

@Deprecated("")
enum class ShipmentRequestState {
    DECLINED,
    CONFIRMED,
    OPENED,
    PROGRESS,
    CANCELED,
    CLOSED,
    UNKNOWN;

    companion object {
        /**
         * Matching ignores case, so "opened" gives OPENED; null gives null and any other unmatched
         * code gives UNKNOWN.
         */
        fun of(code: String?) = code?.let { value ->
            entries.find { value.uppercase() == it.name.uppercase() }
                ?: UNKNOWN
        }
    }
}
