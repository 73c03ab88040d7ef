/*
 * Shipment type codes with a case-insensitive parser.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

enum class ShipmentType {
    RL, FK, UNKNOWN;

    companion object {
        /**
         * Null gives null, an unmatched code gives UNKNOWN, and "fk" gives FK.
         */
        fun of(code: String?): ShipmentType? =
            code?.let { entries.find { it.name.uppercase() == code.uppercase() } ?: UNKNOWN }
    }
}
