/*
 * Marking actions for a position: adding or deleting a CIS, requesting or deleting dates, deleting
 * quantity, and barcode scanning or entry.
 */
package ru.x5.mrm.writeOffGk.domain.model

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
