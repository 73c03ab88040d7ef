/*
 * Converts a domain Status into a UiStatus by copying each field one-to-one under the same name,
 * with no formatting, defaults or filtering. JvmName keeps the Java facade class as UiStatusKt
 * instead of the default UiStatusKtKt, so Java callers write UiStatusKt.toUi(status). Because
 * UiStatus has no default values, a field added there must also be passed here.
 */
@file:JvmName("UiStatusKt")

package ru.x5.dalnetra.features.fivePost.status.presentation.model

import ru.x5.dalnetra.features.fivePost.status.domain.model.Status

fun Status.toUi(): UiStatus =
    UiStatus(
        id = id,
        barcode = barcode,
        scanId = scanId,
        clientOrderId = clientOrderId,
        contractorName = contractorName,
        state = state,
        localizedStatus = localizedStatus,
        message = message,
        isRedirectionPossible = isRedirectionPossible,
        isReceivingPossible = isReceivingPossible,
        canPutInPostamat = canPutInPostamat,
        isMultiParcel = isMultiParcel,
        shelfNo = shelfNo,
        localizedPointType = localizedPointType,
        expireName = expireName,
        expireDate = expireDate,
        additionalName = additionalName,
        additionalDate = additionalDate,
        withdrawDate = withdrawDate,
        shipmentDate = shipmentDate,
        needPrintBarcode = needPrintBarcode,
        orderType = orderType,
        isShelfUpdatingPossible = isShelfUpdatingPossible,
        type = type,
    )
