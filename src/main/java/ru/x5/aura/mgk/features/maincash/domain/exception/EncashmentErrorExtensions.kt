/*
 * Recognises specific encashment failures in GkErrorData: each predicate needs both a status check
 * and an exact errorCode match, and one aggregate groups four of them as terminal.
 */
package ru.x5.aura.mgk.features.maincash.domain.exception

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.isBadRequest
import ru.x5.aura.mgk.common.domain.exception.isConflict
import ru.x5.aura.mgk.common.domain.exception.isForbidden

private const val REASON_CODE_ENCASHMENT_LOCKED_BY_DEVICE_ID = "ENCASHMENT_LOCKED_BY_DEVICE_ID"
private const val REASON_CODE_ENCASHMENT_DAY_LIMIT = "ENCASHMENT_DAY_LIMIT"
private const val REASON_CODE_ENCASHMENT_ALREADY_CLOSED = "ENCASHMENT_ALREADY_CLOSED"
/**
 * The strings for wrong bank information and wrong parameters have no ENCASHMENT_ prefix, unlike
 * the constant names, and matching is exact and case-sensitive.
 */
private const val REASON_CODE_ENCASHMENT_WRONG_BANK_INFORMATION = "WRONG_BANK_INFORMATION"
private const val REASON_CODE_ENCASHMENT_WRONG_PARAMETERS = "WRONG_PARAMETERS"

//изъятие нельзя создать
fun GkErrorData.isCreateEncashmentDayLimit() =
    isForbidden() && errorCode == REASON_CODE_ENCASHMENT_DAY_LIMIT

//касса закреплена за устройством
fun GkErrorData.isEncashmentLockedByDeviceId() =
    isConflict() && errorCode == REASON_CODE_ENCASHMENT_LOCKED_BY_DEVICE_ID

fun GkErrorData.isEncashmentWrongBankInformation() =
    isConflict() && errorCode == REASON_CODE_ENCASHMENT_WRONG_BANK_INFORMATION

fun GkErrorData.isEncashmentAlreadyClosed() =
    isForbidden() && errorCode == REASON_CODE_ENCASHMENT_ALREADY_CLOSED

fun GkErrorData.isEncashmentWrongParameters() =
    isBadRequest() && errorCode == REASON_CODE_ENCASHMENT_WRONG_PARAMETERS

/**
 * True if any of the four checks holds; the wrong-parameters bad-request case is not included, so
 * it never counts as terminal.
 */
fun GkErrorData.isEncashmentTerminalError() =
    isEncashmentLockedByDeviceId()
            || isCreateEncashmentDayLimit()
            || isEncashmentAlreadyClosed()
            || isEncashmentWrongBankInformation()
