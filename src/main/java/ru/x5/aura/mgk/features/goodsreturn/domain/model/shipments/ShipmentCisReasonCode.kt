package ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments

/**
 * Constant names differ from their string values, so code that checks these must compare against
 * the value, not the name.
 */
object ShipmentCisReasonCode {

    /** Дата производства для данной группы не нужна (failureReason = NEED_DM) */
    const val NEED_DM = "NEED_SCAN_MARK_ERROR"

    /** Дата производства для данной группы нужна, но сервис попросил отсканировать марку (failureReason
     * = NEED_DM_AFTER_DATE) */
    const val NEED_DM_AFTER_DATE = "NEED_MOBILE_SCAN_MARK_ERROR"

    /** Дату производства нужно указать или отсканировать (failureReason = PRODUCTION_DATE_REQUIRED) */
    const val PRODUCTION_DATE_REQUIRED = "SHIPMENT_ENTER_PRODUCTION_DATE_OR_SCAN_DM"

}
