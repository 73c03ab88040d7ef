/*
 * Declares the contract of an MVI screen component for one scanned product: the UI sends Intent
 * values, observes State, receives Effect values, and is navigated through Route values. A
 * separate Decompose slot hosts the write-off reason selector as a child component. State is an
 * immutable data class, so updates replace it with a copy, as PrintSettingsCollector does when it
 * sets mobilePrinter.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason.WriteOffReasonSelectorComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiMovement
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiSingleScanProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData

private const val KEY_SCAN_HARDWARE: String = "scanHardware"

private const val KEY_WRITE_OFF_REASON_SLOT: String = "writeOffReasonSlot"

interface SingleScanComponent :
    ScreenMviComponent<SingleScanComponent.Intent, SingleScanComponent.State, SingleScanComponent.Effect, SingleScanComponent.Route> {

    /**
     * A ChildSlot holds at most one child; the star projection keeps the slot's configuration type
     * hidden from callers.
     */
    val writeOffReasonSlot: Value<ChildSlot<*, WriteOffReasonSelectorComponent>>

    sealed interface Intent : UiIntent {

        // The only intent here that carries data; every intent in the click region is a data
        // object with no payload.
        data class LayoutResult(val layout: UiLayout) : Intent

        // region click
        data object PlacementClick : Intent

        data object PhotoViewClick : Intent

        data object LayoutSelectionClick : Intent
        data object PrinterAirClick : Intent
        data object AddToLocalStocktakingClick : Intent
        data object AddPrinterQueueClick : Intent

        data object MarkdownApplicationClick : Intent

        data object MarkdownClick : Intent

        data object AddToWriteOffClick : Intent

        data object WriteOffClick : Intent
        // endregion
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data class NewScan(val barcode: UiBarcode) : Route
        /**
         * A plain class rather than a data class, so two Print routes holding the same priceTag
         * are not equal and have no generated toString.
         */
        class Print(
            val priceTag: PrintPriceTagParams.PriceTag
        ) : Route
        /**
         * Carries both an item id and a PLU, while PlanogramV2 carries only the PLU.
         */
        data class PlanogramPlacement(val itemId: String, val plu: String) : Route

        data class PhotoViewer(val photo: String) : Route

        /**
         * positionItemId may be null, so this route can be built with only a document number.
         */
        data class LocalStocktaking(val documentNumber: String, val positionItemId: String?) : Route

        data class Markdown(val markdownBasketProductId: MarkdownTypedProduct) : Route

        data class MarkdownIndigoCreate(val params: MarkdownIndigoApplicationCreationParameters) : Route
        data class WriteOff(val params: WriteOffDocumentPositionScreenData) : Route

        data class PlanogramV2(val plu: String) : Route

        data class LayoutSelection(val param: LayoutsSelectionParams) : Route

    }

    sealed interface Effect : UiEffect

    /**
     * Every field has a default, so State() describes an empty screen: no product, not loading, no
     * mobile printer, placement hidden, extra bottom bar buttons enabled, hasIncomeAndSell true,
     * and the menu hidden.
     */
    data class State(
        val product: UiSingleScanProduct? = null,
        val uiMovement: UiMovement? = null,
        val isLoading: Boolean = false,
        val mobilePrinter: Printer? = null,
        val isPlacementVisible: Boolean = false,
        val isBottomBarExtraButtonsEnabled: Boolean = true,
        val hasIncomeAndSell: Boolean = true,
        val menu: UiMenuState = UiMenuState()
    ) : UiState {

        /**
         * Every flag defaults to false, so a new UiMenuState is hidden and shows none of its
         * entries until a copy sets them.
         */
        data class UiMenuState(
            val isVisible: Boolean = false,
            val isMarkdownVisible: Boolean = false,
            val isRevaluationVisible: Boolean = false,
            val isWriteOffVisible: Boolean = false,
            val isAddWriteOffVisible: Boolean = false,
            val isAddLiVisible: Boolean = false
        )
    }
}
