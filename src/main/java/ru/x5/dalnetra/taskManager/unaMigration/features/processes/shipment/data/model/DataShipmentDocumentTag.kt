/*
 * Two document tags, with a null-tolerant, case-insensitive lookup from a code string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

@Deprecated("")
internal enum class DataShipmentDocumentTag{
    MARKABLE, ALCOHOL
    ;

    companion object {

        fun of(code: String?): DataShipmentDocumentTag? {
            // Both sides are uppercased, so "alcohol" gives ALCOHOL; null or an unmatched code
            // returns null instead of throwing.
            return if (code == null) null else DataShipmentDocumentTag.entries.firstOrNull { code.uppercase() == it.name.uppercase() }
        }
    }
}
