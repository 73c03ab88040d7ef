/*
 * Shipment type code of a request, parsed from text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request

@Deprecated(message = "")
enum class ShipmentType {
    RL,
    FK,
    UNKNOWN;

    companion object {
        /**
         * Matching ignores case, so "rl" gives RL; null gives null, unmatched codes give UNKNOWN.
         */
        fun of(code: String?) = code?.let { value ->
            entries.find { value.uppercase() == it.name.uppercase() }
                ?: UNKNOWN
        }
    }
}
