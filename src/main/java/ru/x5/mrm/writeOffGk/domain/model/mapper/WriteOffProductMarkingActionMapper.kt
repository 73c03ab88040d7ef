/*
 * Translates a marking affordance string from the server into a
 * WriteOffDocumentPositionMarkingAction, or into null when the string is not one of the ten known
 * values. WriteOffProductMapper passes each entry of the response's affordance list through here
 * with mapNotNull, so an unrecognised action is silently left out of the product instead of
 * causing an error.
 */
package ru.x5.mrm.writeOffGk.domain.model.mapper

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction

/**
 * These are the exact wire strings. A value the server sends that is not among them yields no
 * action.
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

internal object WriteOffProductMarkingActionMapper : (String) -> WriteOffDocumentPositionMarkingAction? {

    override fun invoke(action: String): WriteOffDocumentPositionMarkingAction? {
        // Matching is exact and case-sensitive, unlike the marking-type check in
        // WriteOffProductMapper. For example, "ADD-CIS" returns null.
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
