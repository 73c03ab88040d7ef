/*
 * Translates server identifiers of actions on marked write-off positions into
 * WriteOffDocumentPositionMarkingAction values, one identifier per enum value. Unrecognised
 * identifiers return null. WriteOffProductMapper calls it through mapNotNull, so such actions are
 * dropped from the product's marking actions instead of failing.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction

/**
 * These strings are the wire values sent by the server and must match them character for
 * character.
 */
private const val MARKING_ACTION_NEED_EXPIRATION_DATE = "need-expiration-date"
private const val MARKING_ACTION_NEED_PRODUCTION_DATE = "need-production-date"
private const val MARKING_ACTION_ADD_CIS = "add-cis"
private const val MARKING_ACTION_WRITE_BARCODE = "write-barcode"
private const val MARKING_ACTION_DELETE_EXPIRATION_DATE = "delete-expiration-date"
private const val MARKING_ACTION_DELETE_PRODUCTION_DATE = "delete-production-date"
private const val MARKING_ACTION_DELETE_CIS = "delete-cis"
private const val MARKING_ACTION_DELETE_QUANTITY = "delete-quantity"
private const val MARKING_ACTION_SCAN_BARCODE = "scan-barcode"
private const val MARKING_ACTION_SCAN_OR_WRITE = "scan-or-write"

/**
 * Маппер идентификаторов действий над товаром с типом маркировка [WriteOffDocumentPositionMarkingAction]
 */
object WriteOffProductMarkingActionMapper : (String) -> WriteOffDocumentPositionMarkingAction? {
    /**
     * Matching is exact and case-sensitive. For example, "add-cis" gives ADD_CIS, while "ADD-CIS"
     * or "add-cis " with a trailing space gives null.
     */
    override fun invoke(action: String): WriteOffDocumentPositionMarkingAction? {
        return when (action) {
            MARKING_ACTION_NEED_EXPIRATION_DATE -> WriteOffDocumentPositionMarkingAction.NEED_EXPIRATION_DATE
            MARKING_ACTION_NEED_PRODUCTION_DATE -> WriteOffDocumentPositionMarkingAction.NEED_PRODUCTION_DATE
            MARKING_ACTION_ADD_CIS -> WriteOffDocumentPositionMarkingAction.ADD_CIS
            MARKING_ACTION_WRITE_BARCODE -> WriteOffDocumentPositionMarkingAction.WRITE_BARCODE
            MARKING_ACTION_DELETE_EXPIRATION_DATE -> WriteOffDocumentPositionMarkingAction.DELETE_EXPIRATION_DATE
            MARKING_ACTION_DELETE_PRODUCTION_DATE -> WriteOffDocumentPositionMarkingAction.DELETE_PRODUCTION_DATE
            MARKING_ACTION_DELETE_CIS -> WriteOffDocumentPositionMarkingAction.DELETE_CIS
            MARKING_ACTION_DELETE_QUANTITY -> WriteOffDocumentPositionMarkingAction.DELETE_QUANTITY
            MARKING_ACTION_SCAN_BARCODE -> WriteOffDocumentPositionMarkingAction.SCAN_BARCODE
            MARKING_ACTION_SCAN_OR_WRITE -> WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE
            else -> null
        }
    }
}
