/*
 * Maps a domain link QR code result to the dialog the scanner screen shows. A success maps
 * straight to the success dialog. A failure is mapped by its error code, and because the when is
 * used as an expression it must cover every code.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.mapper

import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeError
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeResult
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.model.UiLinkQrCodeResultDialog

internal object MapUiLinkQrCodeResultDialogType {
    /**
     * Being an operator invoke on an object, it is called like a plain function, for example
     * MapUiLinkQrCodeResultDialogType(result).
     */
    operator fun invoke(result: LinkQrCodeResult): UiLinkQrCodeResultDialog = when (result) {
        is LinkQrCodeResult.Success -> UiLinkQrCodeResultDialog.Success
        is LinkQrCodeResult.Failure -> when (result.errorCode) {
            LinkQrCodeError.DUPLICATE_QR -> UiLinkQrCodeResultDialog.Failure.QrCodeAlreadyLinked
            LinkQrCodeError.QR_LINKED -> UiLinkQrCodeResultDialog.Failure.QrCodeLinkedToAnotherStore
            LinkQrCodeError.INCORRECT_QR -> UiLinkQrCodeResultDialog.Failure.IncorrectQr
            // Internal errors and unknown codes both fall into the generic technical dialog, so
            // the user sees no difference between them.
            LinkQrCodeError.INTERNAL_ERROR,
            LinkQrCodeError.UNKNOWN -> UiLinkQrCodeResultDialog.Failure.Technical
        }
    }
}
