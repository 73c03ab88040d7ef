/*
 * Holds reason-code string constants: three single codes, plus NO_NEXT_STAMP_CODES, a set of three
 * codes meant for membership checks.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

object GoodsReturnCisReasonCode {
    const val NEED_DM = "NEED_SCAN_MARK_ERROR"
    const val NEED_DM_AFTER_DATE = "NEED_MOBILE_SCAN_MARK_ERROR"
    const val PRODUCTION_DATE_REQUIRED = "SHIPMENT_ENTER_PRODUCTION_DATE_OR_SCAN_DM"
    val NO_NEXT_STAMP_CODES = setOf(
        "TARGET_QUANTITY_IS_EXCEEDED",
        "CONSIGNMENT_NOTE_QUANTITY_IS_EXCEEDED",
        "FOUND_DISCREPANCY"
    )
}
