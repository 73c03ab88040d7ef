/*
 * Classifies a GkErrorData as one specific CIS-control or incoming-receipt condition, so callers
 * can branch on a server error without comparing codes themselves. Each property is true only when
 * isUnprocessableEntity() holds and errorCode exactly equals one fixed string, or one of two for
 * the failed-control and blocked-position checks. The comparison is case-sensitive, and each code
 * string is checked by only one property.
 */
package ru.x5.aura.mgk.features.incomings.domain.exception

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity

// ============================ Control Need API ============================

val GkErrorData.isCisControlNeedGoodsBarcode
    get() = isUnprocessableEntity() &&
            errorCode == "NEED_SCAN_BARCODE"

/**
 * Uses a different code from isCisControlDateInFuture, so for one error at most one of these two
 * properties can be true.
 */
val GkErrorData.isCisControlNeedDate
    get() = isUnprocessableEntity() &&
            errorCode == "NEED_PRODUCTION_DATE_ERROR"

val GkErrorData.isCisControlNeedCis
    get() = isUnprocessableEntity() &&
            errorCode == "NEED_SCAN_MARK_ERROR"

/**
 * This is the plural code, a separate string from isCisControlNeedCis, so the two never match the
 * same error.
 */
val GkErrorData.isCisControlNeedCises
    get() = isUnprocessableEntity() &&
            errorCode == "NEED_SCAN_MARKS_ERROR"

val GkErrorData.isCisControlNeedScanConfirmedDm
    get() = isUnprocessableEntity() &&
            errorCode == "NEED_SCAN_CONFIRMED_DM"


// ============================ Control process API ============================

val GkErrorData.isCisControlFailed
    get() = isUnprocessableEntity() &&
            (errorCode == "CONTROL_SCAN_COMPLETED_WITH_ERROR" ||
                    errorCode == "NOT_MATCH_TRY_RESCAN")

val GkErrorData.isCisControlAlreadyScannedReturn
    get() = isUnprocessableEntity() &&
            errorCode == "ALREADY_SCANNED_RETURN"

/**
 * Every code in this file also needs isUnprocessableEntity(); a matching code under any other
 * error kind gives false.
 */
val GkErrorData.isCisControlNeedScanNextPack
    get() = isUnprocessableEntity() &&
            errorCode == "NEED_SCAN_NEXT_PACK"

val GkErrorData.isCisControlDateInFuture
    get() = isUnprocessableEntity() &&
            errorCode == "DATE_IN_FUTURE_NEED_PRODUCTION_DATE"


// ============================ Other ============================

val GkErrorData.isCisControlQuantityExceeded
    get() = isUnprocessableEntity() &&
            errorCode == "QUANTITY_EXCEEDED_SUM_FORM_B"

/**
 * Either of two codes counts as a blocked position, for example a shelf-life block code gives
 * true.
 */
val GkErrorData.isIncomingPositionBlocked
    get() = isUnprocessableEntity() &&
            (errorCode == "POSITION_BLOCKING_OKU" ||
                    errorCode == "INCOMING_RECEIPT_ERROR_BLOCK_SHELF_LIFE")

val GkErrorData.isCisControlDateNotMatchedDoc
    get() = isUnprocessableEntity() &&
            errorCode == "PRODUCTION_DATE_NOT_MATCHED_DOC"
