/*
 * Declares ten marking actions for a write-off document position: adding or deleting CIS, dates
 * and quantity, plus barcode entry modes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

@Deprecated("")
enum class WriteOffDocumentPositionMarkingAction {
    ADD_CIS,
    NEED_EXPIRATION_DATE,
    NEED_PRODUCTION_DATE,
    SCAN_BARCODE,
    WRITE_BARCODE,
    SCAN_OR_WRITE,
    DELETE_CIS,
    DELETE_EXPIRATION_DATE,
    DELETE_PRODUCTION_DATE,
    DELETE_QUANTITY
}
