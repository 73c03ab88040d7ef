/*
 * Defines the contract for a manufacture-process barcode scanning screen on an MVI screen
 * component. The UI sends Intents for back, a scanned barcode, settings, scanner errors and manual
 * entry. The component publishes State, emits one-off Effects such as opening settings, and leaves
 * the screen through Routes, either back or to the detail screen with a ManufactureDetailParam. A
 * separate slot hosts the manual-entry bottom sheet.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.ManufactureDetailParam

@Deprecated("")
interface ManufactureScanComponent : ScreenMviComponent<
    ManufactureScanComponent.Intent,
    ManufactureScanComponent.State,
    ManufactureScanComponent.Effect,
    ManufactureScanComponent.Route,
> {
    /**
     * productName has no default, so every State must be built with a name, while both flags start
     * as false.
     */
    data class State(
        val productName: String,
        val isLoading: Boolean = false,
        val isTerminalDevice: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data class NewBarcode(val barcode: UiBarcode) : Intent
        data object SettingsClick : Intent
        /**
         * Carries the scanner's Throwable as it is, so the error itself reaches the component.
         */
        data class ScanError(val error: Throwable) : Intent
        data object EnterManually : Intent
    }

    sealed interface Effect : UiEffect {
        data object OpenSettings : Effect
    }

    sealed class Route : UiRoute {
        data object Back : Route()
        /**
         * Carries the parameters the detail screen is opened with.
         */
        data class OpenDetail(val data: ManufactureDetailParam) : Route()
    }

    /**
     * A Decompose ChildSlot holds at most one bottom sheet child, and is empty while no sheet is
     * active.
     */
    val manualBottomSheetSlot: Value<ChildSlot<ManualEnterBottomSheetConfig, ManualEnterBottomSheetComponent>>
}
