/*
 * Defines the contract of a scanner screen in MVI style: button presses, scanner messages, errors
 * and detected barcodes arrive as Intents, and the screen exposes a State holding whether scanning
 * is on and how many barcodes were counted. One-off Effects ask the UI to open settings or show a
 * limit panel, and Back is the only navigation route. The component also exposes its scanner
 * settings and a slot for the manual-entry bottom sheet.
 */
package ru.x5.una.kmp.features.scanner.presentation.components

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiEffect
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiIntent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.core.base.presentation.component.route.BaseNavigationRoute
import ru.x5.una.kmp.core.base.presentation.component.route.BaseRoute
import ru.x5.una.kmp.core.base.presentation.component.screen.BaseScreenComponent
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.features.scanner.presentation.ScannerSettings
import ru.x5.una.kmp.features.scanner.presentation.manualEnter.components.ManualEnterBottomSheetComponent

interface ScannerComponent :
    BaseScreenComponent<ScannerComponent.Intent, ScannerComponent.State, ScannerComponent.Effect, ScannerComponent.Route> {

    val settings: ScannerSettings

    /**
     * A Decompose ChildSlot holds zero or one child, so this is empty whenever no manual-entry
     * sheet is active.
     */
    val manualEnterBottomSheet: Value<ChildSlot<*, ManualEnterBottomSheetComponent>>

    /**
     * Both defaults mean a fresh state starts with scanning off and a count of zero.
     */
    data class State(
        val isScannerEnabled: Boolean = false,
        val scannedBarcodesCount: Int = 0,
    ) : BaseUiState

    sealed interface Intent : BaseUiIntent {

        data object CompleteClick : Intent

        data object SettingsClick : Intent

        data object BackClick : Intent

        /**
         * ScanMessage, ScanError and BarcodesDetected are plain classes, so two intents with equal
         * contents still compare unequal.
         */
        class ScanMessage(val message: String) : Intent

        class ScanError(val error: Throwable) : Intent

        data object ManualEnterClick : Intent

        class BarcodesDetected(
            val barcodes: List<UiBarcode>,
        ) : Intent

    }

    sealed interface Effect : BaseUiEffect {

        data object Settings : Effect

        data object LimitPanel : Effect

    }

    sealed interface Route : BaseRoute {

        data object Back : Route, BaseNavigationRoute

    }

}
