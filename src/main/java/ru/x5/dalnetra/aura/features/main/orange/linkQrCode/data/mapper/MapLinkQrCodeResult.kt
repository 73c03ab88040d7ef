/*
 * Turns a link QR code API response into the domain result. A success keeps its registered count.
 * A failure becomes a LinkQrCodeError, either read from the error code string in the body or fixed
 * to INCORRECT_QR. Since this is an object with operator invoke, callers use it like a function,
 * as the repository does.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.mapper

import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkQrCodeResponse
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeError
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeResult

internal object MapLinkQrCodeResult {

    operator fun invoke(response: LinkQrCodeResponse): LinkQrCodeResult {
        return when (response) {
            is LinkQrCodeResponse.Success -> {
                LinkQrCodeResult.Success(response.countRegistered)
            }

            is LinkQrCodeResponse.Failure -> {
                when (response) {
                    is LinkQrCodeResponse.Failure.Body -> {
                        LinkQrCodeResult.Failure(
                            errorCode = response.detail.errorCode.toDomainError(),
                        )
                    }
                    is LinkQrCodeResponse.Failure.IncorrectQR -> {
                        // IncorrectQR has no code to read, so the error is fixed here. It gives
                        // the same result as a body code of invalid_qr_code.
                        LinkQrCodeResult.Failure(
                            errorCode = LinkQrCodeError.INCORRECT_QR,
                        )
                    }
                }
            }
        }
    }

    private fun String.toDomainError(): LinkQrCodeError {
        // Matches use exact string equality. Any code that differs in case or spelling, or that is
        // not listed, becomes UNKNOWN instead of throwing.
        return when (this) {
            ErrorCodes.INCORRECT_QR -> LinkQrCodeError.INCORRECT_QR
            ErrorCodes.INTERNAL_ERROR -> LinkQrCodeError.INTERNAL_ERROR
            ErrorCodes.DUPLICATE_QR -> LinkQrCodeError.DUPLICATE_QR
            ErrorCodes.QR_LINKED -> LinkQrCodeError.QR_LINKED
            else -> LinkQrCodeError.UNKNOWN
        }
    }

    /**
     * These are the raw error code strings, each matched to exactly one LinkQrCodeError value.
     */
    private object ErrorCodes {

        const val INCORRECT_QR = "invalid_qr_code"
        const val INTERNAL_ERROR = "internal_error"
        const val DUPLICATE_QR = "duplicate_qr"
        const val QR_LINKED = "qr_linked"
    }
}
