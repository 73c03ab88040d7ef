/*
 * Failure reasons a QR-code link attempt can report, including a catch-all.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model

enum class LinkQrCodeError {
    DUPLICATE_QR,
    QR_LINKED,
    INCORRECT_QR,
    INTERNAL_ERROR,
    UNKNOWN
}
