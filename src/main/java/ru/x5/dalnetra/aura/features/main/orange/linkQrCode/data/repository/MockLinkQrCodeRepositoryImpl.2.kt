package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.repository

import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeError
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeResult

/**
 * One Success plus one Failure for each LinkQrCodeError value; a new error value needs its own
 * entry here to be covered.
 */
private val linkResults = listOf(
    LinkQrCodeResult.Success(linkedCount = 52),
    LinkQrCodeResult.Failure(errorCode = LinkQrCodeError.DUPLICATE_QR),
    LinkQrCodeResult.Failure(errorCode = LinkQrCodeError.QR_LINKED),
    LinkQrCodeResult.Failure(errorCode = LinkQrCodeError.INCORRECT_QR),
    LinkQrCodeResult.Failure(errorCode = LinkQrCodeError.INTERNAL_ERROR),
    LinkQrCodeResult.Failure(errorCode = LinkQrCodeError.UNKNOWN)
)
