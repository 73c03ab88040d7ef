/*
 * Alcohol content categories for a shipment request, read from text codes case-insensitively.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request

enum class ShipmentRequestContentTypeByAlcohol {
    MIXED,
    DIVIDED,
    ALCOHOL,
    NON_ALCOHOL,
    UNKNOWN;

    companion object {

        fun of(code: String?): ShipmentRequestContentTypeByAlcohol? {
            // A null code yields null; unmatched text such as "beer" yields UNKNOWN.
            return code?.let {
                entries.find { state ->
                    it.uppercase() == state.name.uppercase()
                } ?: UNKNOWN
            }
        }
    }
}
