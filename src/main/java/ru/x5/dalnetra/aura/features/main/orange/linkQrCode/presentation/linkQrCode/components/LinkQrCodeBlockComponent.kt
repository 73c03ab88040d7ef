/*
 * Declares the MVI contract of the link QR code block: the intents it accepts, the states it
 * renders and its effect type.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface LinkQrCodeBlockComponent : MviComponent<
    LinkQrCodeBlockComponent.Intent,
    LinkQrCodeBlockComponent.State,
    LinkQrCodeBlockComponent.Effect
    > {

    // Intents cover a click on the block, a click on the scanner icon and a retry after loading
    // fails.
    sealed interface Intent : UiIntent {

        data object BlockClick : Intent

        data object ScannerIconClick : Intent

        data object RetryLoadingClick : Intent
    }

    // Only Success carries data, the count of linked QR codes; Loading and Error carry none.
    sealed interface State : UiState {

        data object Loading : State

        data object Error : State

        data class Success(
            val linkedQrCodesCount: Int
        ) : State
    }

    sealed interface Effect : UiEffect
}
