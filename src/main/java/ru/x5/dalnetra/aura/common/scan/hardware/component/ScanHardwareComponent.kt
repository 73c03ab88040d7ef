package ru.x5.dalnetra.aura.common.scan.hardware.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Reads the terminal's hardware scanner while its screen is resumed and hands each barcode on as
 * an outcoming event. It takes no intents, has no state and sends no effects of its own.
 */
interface ScanHardwareComponent :
    BaseComponent<ScanHardwareComponent.Intent, ScanHardwareComponent.State, ScanHardwareComponent.Effect> {

    sealed interface Intent : UiIntent

    data object State : UiState

    sealed interface Effect : UiEffect
}
