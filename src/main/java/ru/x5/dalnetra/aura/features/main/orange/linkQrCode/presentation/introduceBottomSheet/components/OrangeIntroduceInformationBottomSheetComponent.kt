/*
 * Declares the MVI contract of the introduce bottom sheet. A single State flag tells the UI
 * whether to offer navigation to the scanner. Three Intent objects carry what the UI sends. The
 * Effect interface has no subtypes, so the component has no effects to emit.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent.Effect
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent.State
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface OrangeIntroduceInformationBottomSheetComponent :
    MviComponent<Intent, State, Effect> {

    /**
     * State is marked Immutable and the intents Stable, so Compose can skip recomposing when they
     * are unchanged.
     */
    @Immutable
    data class State(
        val showNavigationToScanner: Boolean
    ) : UiState

    @Stable
    sealed interface Intent : UiIntent {
        @Stable
        data object OnUnderstand : Intent

        @Stable
        data object QrCodeButtonClick : Intent

        @Stable
        data object OnDismiss : Intent
    }

    @Stable
    sealed interface Effect : UiEffect
}
