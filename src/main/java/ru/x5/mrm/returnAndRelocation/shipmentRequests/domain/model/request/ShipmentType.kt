/*
 * Shipment types parsed case-insensitively from codes, so "rl" gives RL.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request

enum class ShipmentType {
    RL,
    FK,
    UNKNOWN;

    companion object {

        fun of(code: String?): ShipmentType? {
            // Null returns null; other unmatched codes, such as "xx", return UNKNOWN.
            return code?.let {
                entries.find { state ->
                    it.uppercase() == state.name.uppercase()
                } ?: UNKNOWN
            }
        }
    }
}
