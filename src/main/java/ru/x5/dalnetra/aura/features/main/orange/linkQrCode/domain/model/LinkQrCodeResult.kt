/*
 * Outcome of linking a QR code: a linked count on success, or an error reason.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model

sealed interface LinkQrCodeResult {
    data class Success(
        val linkedCount: Int
    ) : LinkQrCodeResult
    data class Failure (
        val errorCode: LinkQrCodeError
    ): LinkQrCodeResult
}
