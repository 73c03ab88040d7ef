/*
 * Models the scanner's result dialogs as a closed hierarchy of one success and four failure
 * variants, so a when over it can be exhaustive. @Immutable marks each type as stable for Compose,
 * which lets recomposition be skipped when the value is unchanged.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.model

import androidx.compose.runtime.Immutable

@Immutable
sealed interface UiLinkQrCodeResultDialog {
    @Immutable
    sealed interface Failure : UiLinkQrCodeResultDialog {
        @Immutable
        data object QrCodeAlreadyLinked : Failure

        @Immutable
        data object QrCodeLinkedToAnotherStore : Failure

        @Immutable
        data object IncorrectQr : Failure

        @Immutable
        data object Technical : Failure
    }

    @Immutable
    data object Success : UiLinkQrCodeResultDialog
}
