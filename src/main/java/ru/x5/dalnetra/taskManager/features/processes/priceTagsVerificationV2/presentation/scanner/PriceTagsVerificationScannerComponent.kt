/*
 * Defines the contract for the price-tag verification scanner screen. The view posts Intent
 * values, renders State, reacts to one-off Effect values and leaves the screen through Route
 * values, all typed through BaseScreenComponent. Scan results arrive as NewBarcode or ScanError.
 * Two child slots hold optional bottom sheets, one for choosing a layout and one for entering a
 * barcode by hand.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.LayoutSelectionBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection.LayoutSelectionBottomSheetConfig
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus

interface PriceTagsVerificationScannerComponent : BaseScreenComponent<
        PriceTagsVerificationScannerComponent.Intent,
        PriceTagsVerificationScannerComponent.State,
        PriceTagsVerificationScannerComponent.Effect,
        PriceTagsVerificationScannerComponent.Route,
        > {

    /**
     * The ChildSlot child is null while the layout-selection sheet is closed.
     */
    val layoutSelectionBottomSheetSlot: Value<ChildSlot<LayoutSelectionBottomSheetConfig, LayoutSelectionBottomSheetComponent>>

    /**
     * The slot for the manual barcode entry sheet, typed by its own config and component.
     */
    val manualBottomSheetSlot: Value<ChildSlot<ManualEnterBottomSheetConfig, ManualEnterBottomSheetComponent>>

    sealed interface Intent : UiIntent {
        class NewBarcode(val barcode: UiBarcode) : Intent
        class ScanError(val error: Throwable) : Intent
        data object BackClick : Intent
        data object PrinterChoiceClick : Intent
        data object SearchClick : Intent
        data object SettingsClick : Intent
        data object CompleteClick : Intent
        // layoutIndex is passed on without a range check, together with the price info it applies
        // to.
        class OnPrintClick(val layoutIndex: Int, val verifyPriceInfo: VerifyPriceInfo) : Intent
        // As a data class, two intents with equal id lists compare equal.
        data class PriceTagsPrinted(val printedIds: List<String>) : Intent
    }

    sealed interface Effect : UiEffect {
        /**
         * handleScannerEffect turns this into a vibration followed by the scan sound.
         */
        data object Attention : Effect
        /**
         * handleScannerEffect turns this into opening the app's system settings.
         */
        data object Settings : Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data class PrintQueue(val route: PlatformRoute.PriceTagsV2) : Route
        /**
         * createdAt may be null. isNewDocument defaults to false, so only a caller that passes
         * true marks the document as new.
         */
        data class BackToDocument(
            val documentNumber: String,
            val createdAt: LocalDateTime?,
            val pluCount: Int,
            val isNewDocument: Boolean = false,
        ) : Route
        data object BackToList : Route
        data object PrinterSettings : Route
    }

    /**
     * The defaults give the first frame: zero counted tags, square capture off, not loading, and
     * the mobile printer treated as off.
     */
    data class State(
        val counterPriceTag: Int = 0,
        val isSquareCapture: Boolean = false,
        val isLoading: Boolean = false,
        val mobilePrinterStatus: MobilePrinterStatus = MobilePrinterStatus.PRINTER_OFF,
    ) : UiState
}
