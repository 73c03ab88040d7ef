/*
 * Internal enum of five status values, with a lookup from text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

@Deprecated("")
internal enum class DataMarkableStatus {
    REQUIRES_SCAN, FINISHED, SCANNED, BOOKING, NOT_APPROVED,
    ;
    
    companion object {
        fun of(value: String): DataMarkableStatus {
            // Names match ignoring case, so "scanned" gives SCANNED; an unmatched string makes
            // first throw NoSuchElementException.
            return entries.first { it.name.equals(value, true) }
        }
    }
}
