/*
 * Enumerates marking actions on a position: adding or deleting a CIS, dates or quantity, and
 * scanning or writing a barcode.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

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
