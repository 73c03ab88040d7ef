/*
 * Alcohol content category of a request, parsed from text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request

@Deprecated("")
enum class ShipmentRequestContentTypeByAlcohol {
    MIXED,
    DIVIDED,
    ALCOHOL,
    NON_ALCOHOL,
    UNKNOWN;

    companion object {
        /**
         * Null gives null; an unmatched code gives UNKNOWN, and hyphens are kept, so "non-alcohol"
         * gives UNKNOWN, not NON_ALCOHOL.
         */
        fun of(code: String?) = code?.let { value ->
            entries.find { value.uppercase() == it.name.uppercase() }
                ?: UNKNOWN
        }
    }
}
