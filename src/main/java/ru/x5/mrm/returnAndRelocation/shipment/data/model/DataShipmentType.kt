/*
 * Shipment type codes, parsed by matching enum names while ignoring case.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model

enum class DataShipmentType {
    RTE,
    RTC,
    RTI,
    TFR,
    TFC,
    IGK,
    VGK,
    ATE,
    ATI
    ;

    companion object {
        /**
         * Returns null instead of throwing when the code matches no entry.
         */
        fun of(value: String) = entries.firstOrNull { it.name.equals(value, true) }
    }
}
