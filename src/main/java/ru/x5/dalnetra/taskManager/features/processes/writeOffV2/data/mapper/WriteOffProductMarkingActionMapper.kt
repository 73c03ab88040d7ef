/*
 * Maps an affordance string from the server to a marking action value by exact, case-sensitive
 * match against the private constants below. A null receiver or any unrecognised string yields
 * null. This lets callers such as the product mapper drop unknown values with mapNotNull instead
 * of failing on them.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionMarkingAction

/**
 * The inferred return type is the nullable enum, because the else branch returns null.
 */
fun String?.toWriteOffDocumentPositionMarkingAction() = when (this) {
    MARKING_ACTION_DELETE_QUANTITY -> WriteOffDocumentPositionMarkingAction.DELETE_QUANTITY
    MARKING_ACTION_DELETE_PRODUCTION_DATE -> WriteOffDocumentPositionMarkingAction.DELETE_PRODUCTION_DATE
    MARKING_ACTION_DELETE_EXPIRATION_DATE -> WriteOffDocumentPositionMarkingAction.DELETE_EXPIRATION_DATE
    MARKING_ACTION_ADD_CIS -> WriteOffDocumentPositionMarkingAction.ADD_CIS
    MARKING_ACTION_DELETE_CIS -> WriteOffDocumentPositionMarkingAction.DELETE_CIS
    MARKING_ACTION_NEED_EXPIRATION_DATE -> WriteOffDocumentPositionMarkingAction.NEED_EXPIRATION_DATE
    MARKING_ACTION_NEED_PRODUCTION_DATE -> WriteOffDocumentPositionMarkingAction.NEED_PRODUCTION_DATE
    MARKING_ACTION_WRITE_BARCODE -> WriteOffDocumentPositionMarkingAction.WRITE_BARCODE
    MARKING_ACTION_SCAN_BARCODE -> WriteOffDocumentPositionMarkingAction.SCAN_BARCODE
    MARKING_ACTION_SCAN_OR_WRITE -> WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE
    else -> null
}

/**
 * These constants are private, so supporting a new affordance needs both a constant here and a
 * branch in the when above.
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
