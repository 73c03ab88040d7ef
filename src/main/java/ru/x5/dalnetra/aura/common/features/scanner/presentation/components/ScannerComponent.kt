/*
 * Defines the contract of a scanner screen component in an MVI style: the UI sends Intents for
 * clicks, scan errors, scan messages and detected barcodes, and observes a State with whether
 * scanning is enabled and how many barcodes were scanned. The component also emits one-off Effects
 * and navigates back through a Route.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.components

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface ScannerComponent : BaseScreenComponent<ScannerComponent.Intent, ScannerComponent.State, ScannerComponent.Effect, ScannerComponent.Route> {

    data class State(
        val isScannerEnabled: Boolean = false,
        val scannedBarcodesCount: Int = 0,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object SettingsClick : Intent
        data object ManualEnterClick : Intent
        data object CompleteClick : Intent
        data object BackClick : Intent
        /**
         * ScanError, ScanMessage and BarcodesDetected are plain classes, so two instances compare
         * by identity, not by their payload.
         */
        class ScanError(val error: Throwable) : Intent
        class ScanMessage(val message: String) : Intent
        class BarcodesDetected(val barcodes: List<UiBarcode>) : Intent
    }

    sealed interface Effect : UiEffect {
        data object LimitPanel : Effect
        data object Settings : Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    /**
     * Decompose slot for the manual-entry bottom sheet; its child is null while no sheet is
     * active.
     */
    val manualEnterBottomSheet: Value<ChildSlot<*, ManualEnterBottomSheetComponent>>
    val settings: ScannerSettings
}
