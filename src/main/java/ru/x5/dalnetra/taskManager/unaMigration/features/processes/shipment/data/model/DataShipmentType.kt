/*
 * Lists shipment types with a name lookup that ignores case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

@Deprecated("")
enum class DataShipmentType {
    RTE, RTC, RTI, TFR, TFC, IGK, VGK, ATE, ATI;

    companion object {
        fun of(value: String): DataShipmentType? {
            // find returns null for an unmatched string such as "xyz", instead of throwing.
            return DataShipmentType.entries.find { it.name.equals(value, ignoreCase = true) }
        }
    }
}
